/*
 * Fills the three injectable fields of a HeadlineApp from Dagger providers. The providers are
 * stored once at construction, through the constructor or the static create factory. injectMembers
 * then resolves every provider and assigns the results. The static inject methods instead set one
 * field directly from a value that has already been resolved, without going through a provider.
 */
package com.valnodex.headline.base;

import android.app.Activity;
import android.app.Service;

import com.valnodex.headline.network.ApiClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HeadlineAppMembersInjector
    implements MembersInjector<HeadlineApp>{
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<ApiClient> netModelProvider;

  public HeadlineAppMembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<ApiClient> netModelProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.netModelProvider = netModelProvider;
  }

  public static MembersInjector<HeadlineApp> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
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
   * These static setters write a single field and never touch the stored providers, so they can
   * run without an injector instance.
   */
  public static void injectActivityInjector(
      HeadlineApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(
      HeadlineApp instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectNetModel(HeadlineApp instance, ApiClient netModel) {
    instance.netModel = netModel;
  }
}
