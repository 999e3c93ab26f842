/*
 * Three gender filter values; their declaration order sets the ordinals, so ALL is 0.
 */
package com.ixvera.globalchat.data.model

enum class GenderFilter {
    ALL,
    FEMALE,
    MALE
}
