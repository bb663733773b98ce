/*
 * Builds a PBMessage, passes its encoded bytes to NoticeDetailActivity in the msg extra, and
 * checks that the title fills both the header and the detail title while the content fills the
 * body, with no server involved.
 */
package com.elvetor.module.ui.activity.notice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elvetor.module.data.protobuf.global.PBMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticeDetailActivityTest {

    @Test
    public void theEncodedNoticeShowsItsTitleAndText() {
        PBMessage message = new PBMessage.Builder().idx(7).title("系统维护通知").content("今晚停机一小时").build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class)
                .putExtra("msg", message.encode());

        NoticeDetailActivity activity = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();

        assertEquals("系统维护通知", activity.mActionHeadTitle.getText().toString());
        assertEquals("系统维护通知", activity.mDetailTitle.getText().toString());
        assertEquals("今晚停机一小时", activity.mDetailContent.getText().toString());
    }
}
