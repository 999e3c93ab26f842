/*
 * Builds the certification submit screen as a lazy list: each invocation appends items to the
 * given LazyListScope in a fixed order, from header through basic info, document type, submit and
 * notice, with spacer items between sections. The content items share one state object, and most
 * also get the context and view model.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel

/**
 * 认证提交 LazyListScope：
 * Certification submit lazy list scope
 */
internal class CertificationLazyColumnContent(
  private val certificationType: String,
  private val context: Context,
  private val state: State<*>,
  private val viewModel: CertificationViewModel,
  private val onSubmit: () -> Unit) : Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
    scope.item { CertificationHeaderItem(context, certificationType, state) }
    scope.item { CertificationBasicInfoItem(context, viewModel, state) }
    scope.item { CertificationDocumentTypeItem(certificationType, context, viewModel, state) }
    // 身份证以外的证件类型多显示两项
    if (certificationType != "idcard") {
      scope.item { CertificationExtraInfoItem(context, viewModel, state) }
      scope.item { CertificationExtraDocumentItem(context, viewModel, state) }
    }
    scope.item { CertificationSubmitTopSpacer() }
    // onSubmit is passed only to the submit item.
    scope.item { CertificationSubmitItem(viewModel, onSubmit, state, context) }
    scope.item { CertificationNoticeTopSpacer() }
    scope.item { CertificationNoticeItem(context, state) }
    scope.item { CertificationBottomSpacer() }
  }
}
