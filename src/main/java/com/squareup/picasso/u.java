/*
 * Serves requests whose URI scheme is http or https. a(ab) accepts a request by its scheme. a(ab,
 * int) turns the request into a c.ac through b(ab, int), passes it to the k given at construction,
 * and wraps the body in an ad.a_2 tagged NETWORK or DISK. b(ab, int) maps the network policy bits,
 * read through t, onto the c.d_2 attached to that c.ac.
 */
package com.squareup.picasso;

import android.net.NetworkInfo;

import java.io.IOException;

class u extends ad {
  private static final String a = "http";
  private static final String b = "https";

  private final k c_5;
  private final af d;

  u(k downloader, af stats) {
    this.c_5 = downloader;
    this.d = stats;
  }

  @Override public boolean a(ab data) {
    String scheme = data.d.getScheme();
    // String.equals is case-sensitive and returns false for a null scheme, so uppercase or missing
    // schemes are rejected.
    return (a.equals(scheme) || b.equals(scheme));
  }

  @Override public ad.a_2 a(ab request, int networkPolicy) throws IOException {
    c.ac ac = b(request, networkPolicy);
    c.ae ae = c_5.a(ac);
    c.af af = ae.h();

    if (!ae.d()) {
      // The caller never receives this body, so it is closed here before throwing.
      af.close();
      throw new b_2(ae.c(), request.c);
    }

    // Without a cache response the body came from the network.
    w.d_2 loadedFrom = ae.l() == null ? w.d_2.NETWORK : w.d_2.DISK;

    // An empty body served from the disk cache is treated as an error.
    if (loadedFrom == w.d_2.DISK && af.b() == 0) {
      af.close();
      throw new u.a_2("Received response with 0 content-length header.");
    }
    // Only network loads with a positive b() are passed to d.a; disk results and zero values are
    // not.
    if (loadedFrom == w.d_2.NETWORK && af.b() > 0) {
      d.a(af.b());
    }
    return new ad.a_2(af.c(), loadedFrom);
  }

  @Override int a() {
    return 2;
  }

  @Override boolean a(boolean airplaneMode, NetworkInfo info) {
    // airplaneMode is ignored; the result is true when info is null or reports connected.
    return info == null || info.isConnected();
  }

  @Override boolean b() {
    return true;
  }

  private static c.ac b(ab request, int networkPolicy) {
    c.d_2 cacheControl = null;
    // A policy of 0 leaves cacheControl null, so the request is built with no cache control at
    // all.
    if (networkPolicy != 0) {
      if (t.c(networkPolicy)) {
        cacheControl = c.d_2.b;
      } else {
        c.d_2.a_2 builder = new c.d_2.a_2();
        if (!t.a(networkPolicy)) {
          builder.a();
        }
        if (!t.b(networkPolicy)) {
          builder.b();
        }
        cacheControl = builder.f();
      }
    }

    c.ac.a_2 builder = new c.ac.a_2().a(request.d.toString());
    if (cacheControl != null) {
      builder.a(cacheControl);
    }
    return builder.d();
  }

  static final class b_2 extends IOException {
    final int b;
    final int a;

    b_2(int statusCode, int networkPolicy) {
      super("HTTP " + statusCode);
      this.a = statusCode;
      this.b = networkPolicy;
    }
  }

  static class a_2 extends IOException {
    a_2(String message) {
      super(message);
    }
  }
}
