/*
 * Checks the request layering the client uses: an inner Wire message is encoded to bytes, carried
 * in the data field of PBBaseParams, and then decoded back in two steps, first the outer message
 * and then the inner one from its data.
 */
package com.elvetor.module.data.protobuf;

import static org.junit.Assert.assertEquals;

import com.elvetor.module.data.protobuf.base.PBBaseParams;
import com.elvetor.module.data.protobuf.user.PBUserChangePasswordParams;
import com.elvetor.module.data.protobuf.user.PBUserTokenParams;

import okio.ByteString;

import org.junit.Test;

public class RequestEncodingTest {

    @Test
    public void aRequestInsideTheBaseParamsDecodesWithEveryField() throws Exception {
        PBUserTokenParams login = new PBUserTokenParams.Builder().uid(42).token("t-42").build();
        PBUserChangePasswordParams params = new PBUserChangePasswordParams.Builder()
                .loginInfo(login).opassword("old-secret").npassword("new-secret").build();
        PBBaseParams base = new PBBaseParams.Builder()
                .deviceId("device-1").version("2.0.2").os(1).timestamp(1700000000)
                .buildVersion(202).data(ByteString.of(params.encode())).build();

        PBBaseParams decodedBase = PBBaseParams.ADAPTER.decode(PBBaseParams.ADAPTER.encode(base));
        PBUserChangePasswordParams decoded =
                PBUserChangePasswordParams.ADAPTER.decode(decodedBase.data);

        assertEquals(base, decodedBase);
        assertEquals(params, decoded);
        assertEquals(Integer.valueOf(42), decoded.loginInfo.uid);
        assertEquals("t-42", decoded.loginInfo.token);
        assertEquals("new-secret", decoded.npassword);
    }
}
