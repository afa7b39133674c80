/*
 * Wraps a Material Snackbar in a chainable builder for styled messages. makeMessage must run
 * first: it creates the snackbar, sets its font, size and duration, then applies the light theme,
 * bottom placement and fade animation. Every setter returns this for chaining, and show displays
 * the result. Before makeMessage, the setters and show do nothing.
 */
package com.tallenex.digitoon.presentation.newplayer.utils

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import com.tallenex.digitoon.R

class MessageView {

  private var parentView: View? = null

  private var snackbar: Snackbar? = null

  fun makeMessage(
    parentView: View,
    message: String,
    durationM: MessageDuration
  ): MessageView {

    this.parentView = parentView

    // The snackbar is created as indefinite, and its real duration is set below from durationM.
    val snackbar =
      Snackbar.make(parentView, message, Snackbar.LENGTH_INDEFINITE)
        .also { snackBar: Snackbar ->
          /* set the text font and size, and align the text to the end */
          val view: View = snackBar.getView()
          val snackBarText = view.findViewById<TextView>(R.id.snackbar_text)!!
          snackBarText.typeface = ResourcesCompat.getFont(parentView.context, R.font.iran_sans_font_family)
          snackBarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

          val params: LinearLayout.LayoutParams =
            snackBarText.layoutParams as LinearLayout.LayoutParams
          // The layout params are changed in place, and the cast throws ClassCastException if the
          // text's parent does not use LinearLayout params.
          params.gravity = Gravity.END
        }

    val duration = when(durationM) {
      MessageDuration.INFINITE -> Snackbar.LENGTH_INDEFINITE
      // These are plain millisecond values: LONG shows for 6000 ms and SHORT for 3000 ms.
      MessageDuration.LONG -> 6000
      MessageDuration.SHORT -> 3000
    }
    snackbar.duration = duration

    this.snackbar = snackbar

    // The defaults are applied after this.snackbar is assigned, because both setters act only on
    // the stored field.
    setMessageTheme(MessageTheme.LIGHT)

    setMessagePosition(MessagePosition.BOTTOM)

    snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE

    return this
  }

  fun setMessageTheme(theme: MessageTheme): MessageView {

    // This guards the later parentView!! lookups.
    if(parentView == null) return this

    snackbar?.run {

      val snackBarContainer = view

      snackBarContainer?.run {

        if(theme == MessageTheme.LIGHT) {

          val resource = parentView!!.context.resources

          val snackBarText = snackBarContainer.findViewById<TextView>(R.id.snackbar_text)!!

          snackBarText.setTextColor(ResourcesCompat.getColor(resource, R.color.textColorPrimary, null))

          snackBarContainer.background = ResourcesCompat.getDrawable(resource, R.drawable.message_view_light, null)

        } else if(theme == MessageTheme.DARK){

          val resource = parentView!!.context.resources

          val snackBarText = snackBarContainer.findViewById<TextView>(R.id.snackbar_text)!!

          snackBarText.setTextColor(ResourcesCompat.getColor(resource, R.color.white, null))

          snackBarContainer.background = ResourcesCompat.getDrawable(resource, R.drawable.message_view_dark, null)
        }
      }

    }
    return this
  }

  fun setMessagePosition(position: MessagePosition): MessageView {

    if(position == MessagePosition.NONE) return this

    snackbar?.run {

      val snackBarContainer = view

      snackBarContainer?.run {

        // The cast throws ClassCastException if Snackbar attached itself to a parent that is not a
        // CoordinatorLayout.
        val layoutParams = layoutParams as CoordinatorLayout.LayoutParams

        when(position) {

          MessagePosition.TOP -> {

            layoutParams.gravity = Gravity.TOP

          }
          else -> {

            // Any position other than TOP lands here, which in practice means BOTTOM, since NONE
            // returned early.
            layoutParams.gravity = Gravity.BOTTOM

          }
        }

      }
    }
    return this
  }

  fun show() {
    snackbar?.run {
      show()
    }
  }

  /**
   * Replaces the duration chosen in makeMessage with a raw millisecond value or a Snackbar LENGTH
   * constant.
   */
  fun setDuration(durationMs: Int): MessageView {
    snackbar?.run {
      duration = durationMs
    }
    return this
  }
}
