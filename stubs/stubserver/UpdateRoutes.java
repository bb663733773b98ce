package stubserver;

import com.elvetor.module.data.protobuf.update.PBCheckUpdateParams;
import com.elvetor.module.data.protobuf.update.PBUpdateInfo;
import com.google.gson.JsonObject;

/**
 * Part of the server stand-in: the update check. The data file's "update" section names the
 * app's package, the version code of its newest release and that release's PBUpdateInfo; an app
 * with a lower version code is offered it, the newest one gets no data.
 */
public final class UpdateRoutes {

    private UpdateRoutes() {
    }

    public static void register(StubServer server) {
        server.route("update/check", call -> {
            PBCheckUpdateParams params = call.params(PBCheckUpdateParams.ADAPTER);
            JsonObject update = server.data.seed.getAsJsonObject("update");
            if (!update.get("packageName").getAsString().equals(params.packageName)) {
                throw new StubServer.Refusal(-2, "未知的应用");
            }
            if (params.verCode >= update.get("verCode").getAsInt()) {
                return null;
            }
            return Json.toMessage(update.get("info"), PBUpdateInfo.class);
        });
    }
}
