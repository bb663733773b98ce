/*
 * Singleton, created lazily through the nested holder, that queues stat items in f and packs them
 * into a container bounded by a byte limit while a timed window is open. a(int) opens the window,
 * g() closes it once its length has passed, and d() runs g() before checking that the window is
 * open and f.b() is positive. a(XMPushService) has to run before f(), e() or b(int), because those
 * read the e it sets. e() picks the limit and calls b(int), which turns queued entries into
 * packets through a(counter) and f().
 */
package com.xiaomi.stats;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.at;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.a.ah;
import org.apache.a.c.ae;
import org.apache.a.c.y;
import org.apache.a.f.ai;

public class f_2 {
    /**
     * b marks the window open, d holds its start in milliseconds and c its length in milliseconds;
     * a(int) sets all three and g() clears b and d.
     */
    private boolean b = false;
    private long d;
    private int c;
    private com.xiaomi.channel.commonutils.stats.a_2 f = com.xiaomi.channel.commonutils.stats.a_2.a();
    private e_2 e;
    private String a;
 
    private com.xiaomi.push.thrift.b_2 a(com.xiaomi.channel.commonutils.stats.a_2.a_3 counter) {
        // When counter.a is 0, the stored c is returned only if it is already a b_2, otherwise
        // null so that the caller skips it. Any other value gets a fresh packet from f() stamped
        // with the counter fields.
        if (0 == counter.a) {
            if (counter.c instanceof com.xiaomi.push.thrift.b_2) {
                return (com.xiaomi.push.thrift.b_2) counter.c;
            }

            return null;
        }

        com.xiaomi.push.thrift.b_2 item = f();
        item.a(com.xiaomi.push.thrift.a_2.CHANNEL_STATS_COUNTER.a());
        item.c(counter.a);
        item.c(counter.b);
        return item;
    }

    static class a_2 {
        /**
         * Class initialization of the holder creates the instance on first use of a_2.a, and the
         * JVM runs that initialization once.
         */
        static final f_2 a = new f_2();
    }

    public static f_2 a() {
        return a_2.a;
    }
    
  
    private com.xiaomi.push.thrift.c_2 b(int maxLength) {
        List<com.xiaomi.push.thrift.b_2> packetList = new ArrayList();
        com.xiaomi.push.thrift.c_2 container = new com.xiaomi.push.thrift.c_2(this.a, packetList);
        // The result of com.xiaomi.channel.commonutils.android.e_2.f(e.a) is added to the
        // container only when d_2.f(e.a) is false.
        if (!com.xiaomi.channel.commonutils.network.d_2.f(e.a)) {
            container.a(com.xiaomi.channel.commonutils.android.e_2.f(e.a));
        }

        ai buffer = new ai(maxLength);
        /**y provides a protocol to write into buffer*/
        y tContainer = new ae.a_2().a(buffer);
        try {
            // The container header is written first, so its bytes count toward maxLength; an ah
            // thrown here is swallowed.
            container.b(tContainer);
        } catch (ah ex) {
        }

        /**Add data into buffer as long as its length doesn't exceed the maxLength**/
        LinkedList<com.xiaomi.channel.commonutils.stats.a_2.a_3> counters = this.f.c();
        try {
            while (counters.size() > 0) {
                com.xiaomi.push.thrift.b_2 item = a(counters.getLast());
                if (item != null) {
                    item.b(tContainer);
                }

                // The item is written before this check. The one that pushes buffer.l_() past
                // maxLength therefore stays in the buffer, but it is not added to packetList or
                // removed from counters. A null item is removed without being added.
                if (buffer.l_() > maxLength) {
                    break;
                }
                if (item != null) {
                    packetList.add(item);
                }

                counters.removeLast();          
            }
        } catch (NoSuchElementException ex) {
        } catch (ah ex) {
        }
        return container;
    }

 
    public static e_2 b() {
        // This locks the same singleton monitor that the synchronized instance methods use, so e
        // is read under the lock that a(XMPushService) holds while setting it.
        synchronized (a_2.a) {
            return a_2.a.e;
        }
    }

    
 
    private void g() {
        // The window closes once the elapsed time exceeds c. For example, with d = 1000 and c =
        // 60000, a call at 61001 clears it.
        if (b && System.currentTimeMillis() - d > this.c) {
            this.b = false;
            d = 0;
        }
    }

    public void a(int durationSeconds) {
        // don't allow stats more than 7 days
        final int STATS_MAX_DURATION_MS = 7 * 24 * 3600 * 1000;
        if (durationSeconds <= 0) {
            return;
        }
        // Multiplying by 1000L in long keeps large inputs from overflowing; for example, 900,000
        // seconds gives 900,000,000 ms, which the next step caps to 604,800,000.
        long durMs = durationSeconds * 1000L;
        if (durMs > STATS_MAX_DURATION_MS) {
            durMs = STATS_MAX_DURATION_MS;
        }
        // Repeating the same duration while the window is open keeps the original start; a
        // different duration restarts the window from now.
        if (this.c == durMs && this.b) {
            return;
        }

        this.b = true;
        this.d = System.currentTimeMillis();
        // The cast cannot truncate, because durMs is at most 604,800,000.
        this.c = (int) durMs;
        com.xiaomi.channel.commonutils.logger.b_2.c("enable dot duration = " + durMs + " start = " + d);
    }
  
    public synchronized void a(XMPushService service) {
        e = new e_2(service);
        this.a = "";
        
        at.a().a(new g(this));
    }

   
    synchronized void a(com.xiaomi.push.thrift.b_2 item) {
        f.a(item);
    }

    public boolean c() {
        return this.b;
    }

  
    boolean d() {
        g();
        return b && f.b() > 0;
    }
   
    synchronized com.xiaomi.push.thrift.c_2 e() {
        if (!d()) {
            return null;
        }

        int maxSize;
        if (!com.xiaomi.channel.commonutils.network.d_2.f(e.a)) {
            // The byte limit for b(int) is 375 when d_2.f(e.a) is false and 750 when it is true.
            maxSize = 375;
        }
        else {
            maxSize = 750;
        }

        return b(maxSize);
    }

    synchronized com.xiaomi.push.thrift.b_2 f() {
        com.xiaomi.push.thrift.b_2 packet = new com.xiaomi.push.thrift.b_2();
        packet.a(com.xiaomi.channel.commonutils.network.d_2.k(e.a));
        // Each new packet starts with a = 0, c = 1 and the current time in whole seconds; e.b adds
        // its f() value only when it is not null.
        packet.a = 0;
        packet.c = 1;
        packet.d((int) (System.currentTimeMillis() / 1000));
        if (e.b != null) {
            packet.e(e.b.f());
        }

        return packet;
    }
}
