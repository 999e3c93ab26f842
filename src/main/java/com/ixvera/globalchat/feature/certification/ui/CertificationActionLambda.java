/*
 * Zero-argument action that, depending on variant, drives a view model and then a callback, or
 * starts a coroutine. target, handler and payload are untyped and are cast per branch, so each
 * variant needs the matching object kinds at construction, or invoke throws ClassCastException.
 * Variants 1 and 3 follow the same flow: hide a post menu, then hand the post author's id and
 * nickname to a two-argument handler.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;

import com.ixvera.globalchat.data.model.WeldeLia;
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel;
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel;
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.message.ui.MessageScreenKt$SwipeDismissCheck;
import visitor.ApplyCallback;

public final class CertificationActionLambda implements Function0 {
    // Selects which action this lambda performs.
    public final int variant;
    /**
     * Receiver of the action: a view model in variants 0 to 3, a CoroutineScope in the default
     * branch.
     */
    public final Object target;
    /**
     * Callback or animation object for the branch: a Function1, Function2 or Animatable depending
     * on variant.
     */
    public final Object handler;
    public final Object payload;
    public CertificationActionLambda(Object target, Object handler, Object payload, int variant) {
        this.variant = variant;
        this.target = target;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        switch(variant) {
            // The MutableState is read twice, once for the view model and once for the callback;
            // both get the same string unless the state changes between the two reads.
            case 0: {
                ((CertificationViewModel) target).updateCertificationType(((String) ((MutableState) payload).getValue()));
                ((Function1) handler).invoke(((String) ((MutableState) payload).getValue()));
                return Unit.INSTANCE;
            }
            case 1: {
                ((WeldeLiaDetailViewModel) target).hidePostMenu();
                // A null nickname becomes an empty string, so the handler never receives a null
                // nickname; userId is passed exactly as returned.
                String userId = ((WeldeLia) payload).getUserId();
                String nickName = ((WeldeLia) payload).getNickName();
                if (nickName == null) {
                    nickName = "";
                }
                ((Function2) handler).invoke(userId, nickName);
                return Unit.INSTANCE;
            }
            // handler and payload are not called here but handed to applyFilter inside an
            // ApplyCallback built with tag 2.
            case 2: {
                ((FilterViewModel) target).applyFilter(new ApplyCallback(2, (Function1) handler, (Function0) payload));
                return Unit.INSTANCE;
            }
            case 3: {
                ((InteractiveMessageViewModel) target).hidePostMenu();
                String userId = ((WeldeLia) payload).getUserId();
                String nickName = ((WeldeLia) payload).getNickName();
                if (nickName == null) {
                    nickName = "";
                }
                ((Function2) handler).invoke(userId, nickName);
                return Unit.INSTANCE;
            }
            default: {
                // Any other variant builds a swipe-dismiss check from the Animatable and callback
                // and passes it with the scope to w9.f_2.b.
                MessageScreenKt$SwipeDismissCheck swipeCheck = new MessageScreenKt$SwipeDismissCheck((Animatable) handler, (Function0) payload, null);
                w9.f_2.b((kotlinx.coroutines.CoroutineScope) target, null, null, swipeCheck, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
