/*
 * Maps each state of a user details request onto the edit profile UI state. Loading sets
 * isLoading. An error clears isLoading and shows the exception message, keeping any previously
 * loaded fields. Success stores the details and fills every editable field from them. It uses the
 * view model's getPurposeId, parseHeight and parseWeight helpers for the purpose, height and
 * weight.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.UserDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UserDetailsCollector(
    private val viewModel: EditProfileViewModel,
) : FlowCollector<Resource<UserDetails>> {
    override suspend fun emit(resource: Resource<UserDetails>) {
        when (resource) {
            is Resource.Success -> {
                // selectedPurpose is the id derived from the purpose text, while
                // selectedPurposeName keeps the raw text.
                val details = resource.data
                // Success clears any earlier error. Null text fields become empty strings, and
                // hasRecording is true only for a non-null, non-empty voice.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        userDetails = details,
                        errorMessage = null,
                        selectedPurpose = viewModel.getPurposeId(details.purpose),
                        selectedPurposeName = details.purpose ?: "",
                        introduction = details.signature ?: "",
                        hasRecording = !details.voice.isNullOrEmpty(),
                        country = details.country ?: "",
                        education = details.education ?: "",
                        occupation = details.occupation ?: "",
                        height = viewModel.parseHeight(details.height),
                        weight = viewModel.parseWeight(details.weight),
                        car = details.car ?: "",
                        house = details.house ?: "",
                        marriageStatus = details.marriageStatus ?: "",
                        drinking = details.drinking ?: "",
                        smoking = details.smoking ?: "",
                        exercise = details.exercise ?: "",
                        pet = details.pet ?: "",
                    )
                }
            }
            is Resource.ErrorResult -> {
                // Unlike success, this leaves userDetails and the editable fields as they were, so
                // a failed reload keeps the earlier values in state. The message may itself be
                // null.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        errorMessage = resource.exception.message,
                    )
                }
            }
            is Resource.Loading -> {
                // Only isLoading changes here. An errorMessage from an earlier failure stays set
                // until a success clears it.
                viewModel._uiState.update { state ->
                    state.copy(isLoading = true)
                }
            }
        }
    }
}
