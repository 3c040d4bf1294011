// Stand-in for the hospital's API server: feedback (the update check is in SharedApis).
package apiserver;

import org.json.JSONObject;

/**
 * api.user.feedback keeps what the user wrote and how to reach them.
 */
class MoreApis {

    static void register(final ApiServer server) {
        final ShellStore data = server.store.shell;
        server.add("api.user.feedback", call -> {
            String content = call.param("content").trim();
            String contact = call.param("contact_way").trim();
            if (content.length() == 0) throw new ApiServer.Refusal("请填写反馈内容");
            if (contact.length() == 0) throw new ApiServer.Refusal("请填写联系方式");
            ShellStore.Feedback feedback = new ShellStore.Feedback();
            feedback.content = content;
            feedback.contact = contact;
            feedback.account = call.account == null ? "" : call.account.phone;
            data.feedbacks.add(feedback);
            return new JSONObject();
        });
    }
}
