/*
 * Dagger factory for CustomerServiceRepository: get() takes a CustomerServiceApi from the stored
 * provider and hands it to newInstance, which constructs the repository directly.
 */
package com.ixvera.globalchat.data.repository;

import com.ixvera.globalchat.core.network.CustomerServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CustomerServiceRepository_Factory implements Factory<CustomerServiceRepository> {
  private final Provider<CustomerServiceApi> customerServiceApiProvider;

  public CustomerServiceRepository_Factory(
      Provider<CustomerServiceApi> customerServiceApiProvider) {
    this.customerServiceApiProvider = customerServiceApiProvider;
  }

  @Override
  public CustomerServiceRepository get() {
    // Each call yields a new repository; the Singleton scope in the metadata is not applied by
    // this class itself.
    return newInstance(customerServiceApiProvider.get());
  }

  public static CustomerServiceRepository_Factory create(
      Provider<CustomerServiceApi> customerServiceApiProvider) {
    // Wraps the provider without calling it, so the API is only resolved once get() runs.
    return new CustomerServiceRepository_Factory(customerServiceApiProvider);
  }

  public static CustomerServiceRepository newInstance(CustomerServiceApi customerServiceApi) {
    return new CustomerServiceRepository(customerServiceApi);
  }
}
