package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * Hilt aggregation record for the application root. GlobalChatApp_ComponentTreeDeps names it as
 * the root of the component tree; like the records in torlavo it only carries its annotation.
 */
@AggregatedRoot(
    root = "com.ixvera.globalchat.GlobalChatApp",
    rootPackage = "com.ixvera.globalchat",
    originatingRoot = "com.ixvera.globalchat.GlobalChatApp",
    originatingRootPackage = "com.ixvera.globalchat",
    rootAnnotation = HiltAndroidApp.class,
    rootSimpleNames = "GlobalChatApp",
    originatingRootSimpleNames = "GlobalChatApp"
)
public class _com_ixvera_globalchat_GlobalChatApp {
}
