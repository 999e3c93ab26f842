/*
 * Registers CertificationViewModel with Hilt in two parts. BindsModule, installed in the
 * view-model component, puts the instance into the ViewModel map keyed by its class. KeyModule,
 * installed in the activity-retained component, adds that class to the key set by providing true.
 * Private constructors keep the outer class and both modules from being instantiated.
 */
package com.ixvera.globalchat.feature.certification.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
   topLevelClass = CertificationViewModel.class
)
public final class CertificationViewModel_HiltModules {
   private CertificationViewModel_HiltModules() {
   }

   @Module
   @InstallIn({ViewModelComponent.class})
   public abstract static class BindsModule {
      private BindsModule() {
      }

      @Binds
      @IntoMap
      @LazyClassKey(CertificationViewModel.class)
      @HiltViewModelMap
      public abstract ViewModel binds(CertificationViewModel viewModel);
   }

   @Module
   @InstallIn({ActivityRetainedComponent.class})
   public static final class KeyModule {
      private KeyModule() {
      }

      @Provides
      @IntoMap
      @LazyClassKey(CertificationViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
         // Membership comes from the class key; this Boolean is only the entry's value.
         return true;
      }
   }
}
