/*
 * Receives the two parent-rule outcomes: product locked or time limit reached.
 */
package com.tallenex.digitoon.presentation.base

interface ParentRuleCallback {
    fun isLocked()
    fun isTimeLimit()
}
