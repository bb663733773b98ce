package com.squareup.picasso;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import java.io.File;
import java.io.IOException;

/**
 * A {@link k} that loads through an HTTP call factory.
 * <p>
 * Only a client this class builds itself, together with its cache, has that cache
 * closed by {@link #a()}; a client passed in is left alone.
 */
public final class v implements k {
  @VisibleForTesting final c.e_2.a_2 a;
  private final c.c_2 b;
  /**
   * False only after the (File, long) constructor, which owns the client and cache it creates. a()
   * closes the cache only in that case.
   */
  private boolean c;

  /**
   * Creates a new instance.
   * @param client The client used to do the download.
   */
  public v(c.e_2.a_2 client) {
    // No cache is kept here, so a() never closes anything for this instance.
    this.c = true;
    this.a = client;
    this.b = null;
  }

  /**
   * Creates a new instance.
   * @param client The client used to do the download.
   */
  public v(c.z client) {
    this.c = true;
    this.a = client;
    this.b = client.h();
  }

  /**
   * Creates a new instance.
   * @param context An {@link Context}.
   */
  public v(Context context) {
    this(ak.a(context));
  }

  /**
   * Creates a new instance.
   * @param cacheDir The directory in which to create the cache.
   */
  public v(File cacheDir) {
    this(cacheDir, ak.a(cacheDir));
  }

  /**
   * Creates a new instance.
   * @param context An {@link Context}.
   * @param maxSize The size passed on to the cache.
   */
  public v(Context context, long maxSize) {
    this(ak.a(context), maxSize);
  }

  /**
   * Creates a new instance with its own client and cache.
   * @param cacheDir The directory in which to create the cache.
   * @param maxSize The size passed on to the cache.
   */
  public v(File cacheDir, long maxSize) {
    this(new c.z.a_2().a(new c.c_2(cacheDir, maxSize)).c());
    // Set after delegating, because the delegated constructor sets c to true.
    c = false;
  }

  @NonNull @Override public c.ae a(@NonNull c.ac request) throws IOException {
    return a.a(request).b();
  }

  /**
   * Failures while closing the cache are swallowed. For a client passed in, this does nothing.
   */
  @Override public void a() {
    if (!c && b != null) {
      try {
        b.close();
      } catch (IOException ignored) {
      }
    }
  }
}
