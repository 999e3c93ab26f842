/*
 * Declares the user data access interface, which has no members.
 */
package com.ixvera.globalchat.core.database.dao

interface UserDao
