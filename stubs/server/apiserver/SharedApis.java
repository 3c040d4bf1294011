// Stand-in for the hospital's API server: the apis of the shared app code (the update check).
package apiserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * api.update: the latest published release of the app for the asking platform (app_type 1 is
 * Android); the app compares it with its own version.
 */
class SharedApis {

    /** One published release. */
    static class Release {
        final String version;
        /** The package's file name among the files the server serves. */
        final String file;
        final String content;

        Release(String version, String file, String content) {
            this.version = version;
            this.file = file;
            this.content = content;
        }
    }

    /** The latest release per platform; tests may publish another. */
    static final Map<String, Release> releases = new HashMap<String, Release>();

    static {
        releases.put("1", new Release("1.0", "changzheng-1.0.apk", "首个版本"));
    }

    static void register(final ApiServer server) {
        server.add("api.update", call -> {
            Release release = releases.get(call.param("app_type"));
            if (release == null) throw new ApiServer.Refusal("不支持的客户端类型");
            return new JSONObject()
                    .put("version", release.version)
                    .put("url", server.fileUrl(release.file))
                    .put("content", release.content);
        });
    }
}
