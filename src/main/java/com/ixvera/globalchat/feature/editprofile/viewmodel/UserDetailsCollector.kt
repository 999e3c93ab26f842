package com.ixvera.globalchat.feature.editprofile.viewmodel

import app.result.Resource
import com.ixvera.globalchat.data.model.UserDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private class UserDetailsCollector(
    private val viewModel: EditProfileViewModel,
) : FlowCollector<Resource<UserDetails>> {
    override suspend fun emit(resource: Resource<UserDetails>) {
        when (resource) {
            is Resource.Success -> {
                val details = resource.data
                // Success clears any earlier error. Null text fields become empty strings, and
                // hasVoice is true only for a non-null, non-empty voice.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        userDetails = details,
                        errorMessage = null,
                        selectedPurposeId = viewModel.getPurposeId(details.purpose),
                        purposeText = details.purpose ?: "",
                        personalityText = details.signature ?: "",
                        hasVoice = !details.voice.isNullOrEmpty(),
                        selectedCountry = details.country ?: "",
                        selectedCounty = details.county ?: "",
                        selectedEducation = details.education ?: "",
                        occupationText = details.occupation ?: "",
                        selectedHeight = viewModel.parseHeight(details.height),
                        selectedWeight = viewModel.parseWeight(details.weight),
                        carText = details.car ?: "",
                        houseText = details.house ?: "",
                        maritalStatusText = details.marriageStatus ?: "",
                        drinkingText = details.drinking ?: "",
                        smokingText = details.smoking ?: "",
                        exerciseText = details.exercise ?: "",
                        petText = details.pet ?: "",
                    )
                }
            }
            is Resource.ErrorResult -> {
                // Keeps the previously loaded details and form fields. errorMessage can be null if
                // the exception carries no message.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        errorMessage = resource.exception.message,
                    )
                }
            }
            is Resource.Loading -> {
                // Loading leaves the existing details and error message in place.
                viewModel._uiState.update { state ->
                    state.copy(isLoading = true)
                }
            }
        }
    }
}
