/*
 * Defines a fixed, closed set of filter categories as enum constants.
 */
package com.ixvera.globalchat.data.model

enum class MoreFilter{
    GENDER,
    HEIGHT,
    WEIGHT,
    EDUCATION
}
