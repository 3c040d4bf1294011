package com.lanrelor.changzheng;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvofen.httpclient.client.HttpConstants;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import apiserver.Store;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;

/**
 * What the queue, report, elite, message and price job tests share: the server stand-in, a
 * logged-in user, and waiting for an answer on the main looper.
 */
public final class QueueJobs {

    private QueueJobs() {
    }

    public static ApiServer startServer() throws IOException {
        ApiServer server = new ApiServer();
        HttpConstants.SERVER = server.start(0);
        AppContext.isLogin = false;
        AppContext.session = null;
        return server;
    }

    /**
     * The state a login leaves (J1 tests the login itself): an account of the patient, its session,
     * and the patient's number and name where the app keeps them.
     */
    public static Store.Account login(ApiServer server, String phone, String patientId, String name) {
        Store.Account account = new Store.Account();
        account.phone = phone;
        account.password = "secret";
        account.name = name;
        account.patientId = patientId;
        server.store.accounts.put(phone, account);
        AppContext.isLogin = true;
        AppContext.session = server.store.newSession(account);
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        config.storeEncrypt("patient_id", patientId);
        config.storeEncrypt("real_name", name);
        return account;
    }

    /** Idles the main looper until done holds (the stand-in's answer arrived), at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
