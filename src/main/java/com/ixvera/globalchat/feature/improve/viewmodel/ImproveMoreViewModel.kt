/*
 * Gathers the answers for a profile details step and sends them to the server through
 * AuthRepository. One ImproveMoreUiState in a StateFlow holds the form values, the loading flag,
 * the error text, the success flag and the language. The update functions write into it, and the
 * option getters read its language to build localized choice lists. saveData turns the current
 * values into nullable arguments and reports the outcome only through the state, while skip raises
 * submitSuccess without any request. The language is loaded once in init, so lists built before
 * that load finishes use whatever language the default state holds.
 */
package com.ixvera.globalchat.feature.improve.viewmodel

import android.content.Context
import localization.StringResources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 资料完善 - 详细信息 ViewModel
 */
@HiltViewModel
class ImproveMoreViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Every write goes through update, which copies the whole state, so any field not named in a
     * copy call keeps its current value.
     */
    private val _uiState = MutableStateFlow(ImproveMoreUiState())
    /**
     * The UI observes this read-only view and changes the state only through the functions below.
     */
    val uiState: StateFlow<ImproveMoreUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // first() takes the first emitted value and then stops collecting, so later emissions
            // of flagsFlow do not change currentLanguage here.
            val lang = preferencesManager.flagsFlow.first()
            // Until this coroutine finishes, currentLanguage keeps the default value of
            // ImproveMoreUiState.
            _uiState.update { it.copy(currentLanguage = lang) }
        }
    }

    /**
     * Each call rebuilds the list from the language in the state at that moment. It returns three
     * entries, whose order is the order the screen shows.
     */
    fun getAssetOptions(): List<String> {
        val lang = _uiState.value.currentLanguage
        return listOf(
            StringResources.getLocalizedString(context, R.string.improve_asset_not_purchased, lang),
            StringResources.getLocalizedString(context, R.string.improve_asset_purchased, lang),
            StringResources.getLocalizedString(context, R.string.improve_asset_secret, lang)
        )
    }

    /**
     * Six entries, with the secret choice last, built the same way as the other localized lists.
     */
    fun getDrinkingOptions(): List<String> {
        val lang = _uiState.value.currentLanguage
        return listOf(
            StringResources.getLocalizedString(context, R.string.improve_drinking_often, lang),
            StringResources.getLocalizedString(context, R.string.improve_drinking_occasionally, lang),
            StringResources.getLocalizedString(context, R.string.improve_drinking_social, lang),
            StringResources.getLocalizedString(context, R.string.improve_drinking_quit, lang),
            StringResources.getLocalizedString(context, R.string.improve_drinking_never, lang),
            StringResources.getLocalizedString(context, R.string.improve_drinking_secret, lang)
        )
    }

    /**
     * Six entries from high school up to doctor, with the secret choice last.
     */
    fun getEducationOptions(): List<String> {
        val lang = _uiState.value.currentLanguage
        return listOf(
            StringResources.getLocalizedString(context, R.string.improve_education_high_school, lang),
            StringResources.getLocalizedString(context, R.string.improve_education_associate, lang),
            StringResources.getLocalizedString(context, R.string.improve_education_bachelor, lang),
            StringResources.getLocalizedString(context, R.string.improve_education_master, lang),
            StringResources.getLocalizedString(context, R.string.improve_education_doctor, lang),
            StringResources.getLocalizedString(context, R.string.improve_education_secret, lang)
        )
    }

    /**
     * Four entries, with the secret choice last.
     */
    fun getExerciseOptions(): List<String> {
        val lang = _uiState.value.currentLanguage
        return listOf(
            StringResources.getLocalizedString(context, R.string.improve_exercise_often, lang),
            StringResources.getLocalizedString(context, R.string.improve_exercise_occasionally, lang),
            StringResources.getLocalizedString(context, R.string.improve_exercise_never, lang),
            StringResources.getLocalizedString(context, R.string.improve_exercise_secret, lang)
        )
    }

    /**
     * Produces 81 strings, "140cm" through "220cm" inclusive, and none of them are localized.
     * updateHeight takes an Int, so a picked entry such as "175cm" has to be converted to 175
     * before it is passed in.
     */
    fun getHeightOptions(): List<String> {
        return (140..220).map { "${it}cm" }
    }

    /**
     * Five entries, with the secret choice last.
     */
    fun getMarriageOptions(): List<String> {
        val lang = _uiState.value.currentLanguage
        return listOf(
            StringResources.getLocalizedString(context, R.string.improve_marriage_unmarried, lang),
            StringResources.getLocalizedString(context, R.string.improve_marriage_married, lang),
            StringResources.getLocalizedString(context, R.string.improve_marriage_divorced, lang),
            StringResources.getLocalizedString(context, R.string.improve_marriage_widowed, lang),
            StringResources.getLocalizedString(context, R.string.improve_marriage_secret, lang)
        )
    }

    /**
     * Fourteen entries, with "other" last and no secret choice.
     */
    fun getOccupationOptions(): List<String> {
        val lang = _uiState.value.currentLanguage
        return listOf(
            StringResources.getLocalizedString(context, R.string.improve_occupation_it, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_government, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_finance, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_realestate, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_medical, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_media, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_manufacturing, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_education, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_trade, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_service, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_energy, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_agriculture, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_student, lang),
            StringResources.getLocalizedString(context, R.string.improve_occupation_other, lang)
        )
    }

    /**
     * Eight entries, ending with the like-but-none, dislike and secret choices.
     */
    fun getPetOptions(): List<String> {
        val lang = _uiState.value.currentLanguage
        return listOf(
            StringResources.getLocalizedString(context, R.string.improve_pet_cat, lang),
            StringResources.getLocalizedString(context, R.string.improve_pet_dog, lang),
            StringResources.getLocalizedString(context, R.string.improve_pet_reptile, lang),
            StringResources.getLocalizedString(context, R.string.improve_pet_bird, lang),
            StringResources.getLocalizedString(context, R.string.improve_pet_fish, lang),
            StringResources.getLocalizedString(context, R.string.improve_pet_like_not_have, lang),
            StringResources.getLocalizedString(context, R.string.improve_pet_dislike, lang),
            StringResources.getLocalizedString(context, R.string.improve_pet_secret, lang)
        )
    }

    /**
     * Six entries, in the same order as the drinking list.
     */
    fun getSmokingOptions(): List<String> {
        val lang = _uiState.value.currentLanguage
        return listOf(
            StringResources.getLocalizedString(context, R.string.improve_smoking_often, lang),
            StringResources.getLocalizedString(context, R.string.improve_smoking_occasionally, lang),
            StringResources.getLocalizedString(context, R.string.improve_smoking_social, lang),
            StringResources.getLocalizedString(context, R.string.improve_smoking_quit, lang),
            StringResources.getLocalizedString(context, R.string.improve_smoking_never, lang),
            StringResources.getLocalizedString(context, R.string.improve_smoking_secret, lang)
        )
    }

    /**
     * Produces 121 strings, "30Kg" through "150Kg" inclusive, and they are not localized.
     */
    fun getWeightOptions(): List<String> {
        return (30..150).map { "${it}Kg" }
    }

    /**
     * The request runs in viewModelScope and returns nothing. Callers learn the outcome from
     * isLoading, submitSuccess or errorMessage in uiState.
     */
    fun saveData() {
        viewModelScope.launch {
            // isLoading is raised before the request, which is why the Resource.Loading emissions
            // below can be ignored.
            _uiState.update { it.copy(isLoading = true) }
            
            // The values are read once here, so edits made while the request is running are not
            // sent.
            val state = _uiState.value
            // A blank text field is sent as null, and a height or weight of 0 or less is sent as
            // null. For example, height 0 becomes null, while height 175 is sent as 175.
            authRepository.updateMoreInfo(
                education = state.education.ifBlank { null },
                occupation = state.occupation.ifBlank { null },
                height = state.height.takeIf { it > 0 },
                weight = state.weight.takeIf { it > 0 },
                car = state.car.ifBlank { null },
                house = state.house.ifBlank { null },
                marriageStatus = state.marriageStatus.ifBlank { null },
                drinking = state.drinking.ifBlank { null },
                smoking = state.smoking.ifBlank { null },
                exercise = state.exercise.ifBlank { null },
                pet = state.pet.ifBlank { null }
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // This is recorded only after the server reports success, and before
                        // submitSuccess is set. Observers reacting to submitSuccess can therefore
                        // already see the new info step.
                        preferencesManager.setGuideStep(8)
                        // Both flags change in one copy, so observers never see success while
                        // loading is still on.
                        _uiState.update { it.copy(isLoading = false, submitSuccess = true) }
                    }
                    is Resource.ErrorResult -> {
                        // The exception message is used when present. Otherwise the fallback text
                        // is resolved in the language the state holds at that moment.
                        _uiState.update { it.copy(
                            isLoading = false,
                            errorMessage = result.exception.message ?: StringResources.getLocalizedString(context, R.string.improve_voice_upload_failed, it.currentLanguage)
                        )}
                    }
                    is Resource.Loading -> { }
                }
            }
        }
    }

    /**
     * This finishes the flow without calling the repository or recording an info step.
     */
    fun skip() {
        // isLoading and errorMessage are left as they are.
        _uiState.update { it.copy(submitSuccess = true) }
    }

    /**
     * Each setter stores its value as given, with no checks. An empty string here makes saveData
     * send null for that field.
     */
    fun updateCar(car: String) { _uiState.update { it.copy(car = car) } }
    fun updateDrinking(drinking: String) { _uiState.update { it.copy(drinking = drinking) } }
    fun updateEducation(education: String) { _uiState.update { it.copy(education = education) } }
    fun updateExercise(exercise: String) { _uiState.update { it.copy(exercise = exercise) } }
    /**
     * A value of 0 or below is treated by saveData as not set.
     */
    fun updateHeight(height: Int) { _uiState.update { it.copy(height = height) } }
    fun updateHouse(house: String) { _uiState.update { it.copy(house = house) } }
    fun updateMarriageStatus(status: String) { _uiState.update { it.copy(marriageStatus = status) } }
    fun updateOccupation(occupation: String) { _uiState.update { it.copy(occupation = occupation) } }
    fun updatePet(pet: String) { _uiState.update { it.copy(pet = pet) } }
    fun updateSmoking(smoking: String) { _uiState.update { it.copy(smoking = smoking) } }
    /**
     * A value of 0 or below is treated by saveData as not set.
     */
    fun updateWeight(weight: Int) { _uiState.update { it.copy(weight = weight) } }
    /**
     * Resets errorMessage to null, so the screen can stop showing it. A later failure in saveData
     * sets a new message.
     */
    fun clearError() { _uiState.update { it.copy(errorMessage = null) } }
}
