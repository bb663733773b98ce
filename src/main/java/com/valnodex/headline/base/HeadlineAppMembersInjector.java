package com.valnodex.headline.base;

import android.app.Activity;
import android.app.Service;

import com.valnodex.headline.network.ApiClient;

import dagger.MembersInjector;
import dagger.android.q;

import javax.inject.Provider;

/**
 * Fills HeadlineApp's three fields. Each injectMembers call invokes every provider's get() once,
 * so a provider that yields new objects gives fresh values on each injection.
 */
public final class HeadlineAppMembersInjector
    implements MembersInjector<HeadlineApp>{
  private final Provider<q<Activity>> activityInjectorProvider;

  private final Provider<q<Service>> serviceInjectorProvider;

  private final Provider<ApiClient> netModelProvider;

  public HeadlineAppMembersInjector(
      Provider<q<Activity>> activityInjectorProvider,
      Provider<q<Service>> serviceInjectorProvider,
      Provider<ApiClient> netModelProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.netModelProvider = netModelProvider;
  }

  public static MembersInjector<HeadlineApp> create(
      Provider<q<Activity>> activityInjectorProvider,
      Provider<q<Service>> serviceInjectorProvider,
      Provider<ApiClient> netModelProvider) {
    return new HeadlineAppMembersInjector(
        activityInjectorProvider, serviceInjectorProvider, netModelProvider);
  }

  @Override
  public void injectMembers(HeadlineApp instance) {
    instance.activityInjector = activityInjectorProvider.get();
    instance.serviceInjector = serviceInjectorProvider.get();
    instance.netModel = netModelProvider.get();
  }

  /**
   * These static setters assign a single field directly and never touch the providers.
   */
  public static void injectActivityInjector(
      HeadlineApp instance, q<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(
      HeadlineApp instance, q<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectNetModel(HeadlineApp instance, ApiClient netModel) {
    instance.netModel = netModel;
  }
}
