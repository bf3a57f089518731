/*
 * Makes ContainerViewModel instances for Dagger. The view model has no dependencies, so one shared
 * factory serves every create() caller, while each get() builds a new view model.
 */
package com.selrinix.selrinix_pw_sdk.ui.fullscreend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContainerViewModel_Factory implements Factory<ContainerViewModel> {
  @Override
  public ContainerViewModel get() {
    return newInstance();
  }

  public static ContainerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContainerViewModel newInstance() {
    return new ContainerViewModel();
  }

  /**
   * The JVM initialises this holder once, on create()'s first read of INSTANCE, so the shared
   * factory is built lazily.
   */
  private static final class InstanceHolder {
    static final ContainerViewModel_Factory INSTANCE = new ContainerViewModel_Factory();
  }
}
