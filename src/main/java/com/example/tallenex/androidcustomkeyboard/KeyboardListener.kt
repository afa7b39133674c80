package com.example.tallenex.androidcustomkeyboard

/**
 * Receives what AndroidCustomKeyboard types.
 */
interface KeyboardListener {
    /**
     * The whole text typed so far, after every key press or clear.
     */
    fun textChanged(string: String)

    /**
     * The swap key was pressed: the host moves the keyboard to the other side.
     */
    fun directionChanged()
}
