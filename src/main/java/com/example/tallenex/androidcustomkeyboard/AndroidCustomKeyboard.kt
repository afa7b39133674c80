/*
 * Shows a twelve-key numeric pad of CardView keys: nine digits in three rows, then a row holding a
 * swap-icon key, zero and a backspace-icon key, placed in a ConstraintLayout by a ConstraintSet.
 * Each constructor inflates the binding, runs initViews with field defaults and adds the root;
 * constructors given attributes then call init, which reads them and runs initViews again. onTouch
 * animates a press, clears all text on a long backspace hold and, on release, appends a digit,
 * drops a character or reports a direction change. writeText, deleteText and deleteAllText report
 * the new text to the listener set by initCustomKeyboard; setString does not.
 */
package com.example.tallenex.androidcustomkeyboard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.example.tallenex.androidcustomkeyboard.databinding.KeyboardLayoutBinding

/**
 * Acts as the touch listener for all twelve keys; it also implements the click-listener interface,
 * but initViews registers only touch listeners.
 */
class AndroidCustomKeyboard : LinearLayout, View.OnTouchListener, View.OnClickListener {

    /**
     * Code-only constructor: with no attribute set, init never runs, so every key keeps the field
     * defaults, such as blue text, 4 px margins, a null card colour and the button_size dimension
     * for text.
     */
    constructor(context: Context) : super(context) {
        // custom view
        binding = KeyboardLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
        // Inflated with no parent and attachToRoot false, so the root gets no layout params from
        // inflation; these LinearLayout params make it fill this view once added.
        binding?.root?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // initViews works only on views inside the binding, which exist from inflation on, so it
        // can run before the root is added.
        initViews()
        // binding was assigned just above, so the non-null assertion holds at this point.
        addView(binding!!.root)
    }
    /**
     * Layout-inflation constructor: the same setup as the code-only one, followed by init, which
     * overrides the defaults with the XML attributes and lays the keys out a second time.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        // custom view
        binding = KeyboardLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
        binding?.root?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        initViews()
        addView(binding!!.root)
        // init must come after binding is set, because it ends by calling initViews, which reaches
        // every key through the binding.
        init(attributeSet)
    }
    /**
     * defStyleAttr is passed to LinearLayout only; init calls obtainStyledAttributes with just the
     * attribute set and the styleable, so it plays no part in reading the keyboard attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        // custom view
        binding = KeyboardLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
        binding?.root?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        initViews()
        addView(binding!!.root)
        init(attributeSet)
    }
    /**
     * Four-argument form forwarding defStyleRes to LinearLayout as well; the keyboard attributes
     * are still read by init without either style argument.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes
    ){
        // custom view
        binding = KeyboardLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
        binding?.root?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        initViews()
        addView(binding!!.root)
        init(attributeSet)
    }

   private val COLOR_BLACK = 1
   private var COLOR_WHITE = 0
   /**
    * Card background for all twelve keys; stays null unless the key_color attribute is set, and
    * that value is passed as is to setCardBackgroundColor.
    */
   private var keyColor : ColorStateList? = null
   /**
    * Digit text colour and tint for the two icon keys; initViews falls back to black only if this
    * is null.
    */
   private var keyTextColor : Int?= Color.BLUE
   /**
    * Key width in pixels for the ConstraintLayout params; the default 0 means MATCH_CONSTRAINT, so
    * keys stretch between their horizontal neighbours instead of having a fixed width.
    */
   private var keyWidth = 0
   /**
    * Key height; the default WRAP_CONTENT (-2) sizes each card to its content unless key_height
    * supplies a pixel value.
    */
   private var keyHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    // extra margin between views. Default is 4 pixel
   private var keyMargin : Int = 4

   private var deltaTime : Long = 0

   /**
    * Time of the last ACTION_DOWN on any key, in milliseconds; onTouch compares it with the clock
    * on ACTION_MOVE to detect a long backspace hold.
    */
   private var startTime : Long = 0

    // maximum length to write
   private var maxLength = -1

    // which text is writing
   private var string : String = ""

    /**
     * Holds every key view; set once in each constructor and read through safe calls everywhere
     * else.
     */
    private var binding : KeyboardLayoutBinding? = null

    // hides the direction key when true
    private var hideDirectionChange = false

    /**
     * Receives text and direction events; until initCustomKeyboard is called it is null, the safe
     * calls skip every notification and the text still accumulates.
     */
    private var keyboardListener : KeyboardListener? = null

    /**
     * Key label size in pixels; 0 marks that no key_text_size was given, and initViews then uses
     * the button_size dimension instead.
     */
    private var keyTextSize = 0f

    /**
     * Copies the keyboard's XML attributes into the fields, each with a default equal to the
     * field's initial value, then recycles the TypedArray and reruns initViews so the new sizes,
     * colours, margins and visibility reach keys already laid out with defaults.
     */
    private fun init(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AndroidCustomKeyboard)
       keyColor = typedArray.getColorStateList(R.styleable.AndroidCustomKeyboard_key_color)
        // -1 means no limit; writeText tests for exactly that value.
        maxLength = typedArray.getInteger(R.styleable.AndroidCustomKeyboard_max_length, -1)
        keyTextColor = typedArray.getColor(R.styleable.AndroidCustomKeyboard_key_text_color, Color.BLUE)
        keyWidth = typedArray.getDimensionPixelSize(R.styleable.AndroidCustomKeyboard_key_width, 0)
        keyHeight = typedArray.getDimensionPixelSize(R.styleable.AndroidCustomKeyboard_key_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Falls back to the current field value of 4 px, so leaving key_margin out keeps the
        // default spacing.
        keyMargin = typedArray.getDimensionPixelSize(R.styleable.AndroidCustomKeyboard_key_margin, keyMargin)
        // Defaults to the field's current false value; when true, initViews makes the swap key
        // invisible.
        hideDirectionChange = typedArray.getBoolean(R.styleable.AndroidCustomKeyboard_hide_key_direction, this.hideDirectionChange)
        // Read as a whole-pixel dimension and stored as a float for setTextSize; the default 0
        // keeps the fallback to button_size in initViews.
        keyTextSize = typedArray.getDimensionPixelSize(R.styleable.AndroidCustomKeyboard_key_text_size, keyTextSize.toInt()).toFloat()

        // Recycled before initViews, which reads only the fields copied out above and never the
        // TypedArray.
        typedArray.recycle()
        initViews()
    }

    /**
     * Holds no state of its own; the swap key only forwards the event, so any effect of a
     * direction change is up to the listener.
     */
    private fun changeDirection() {
        keyboardListener?.directionChanged()
    }

    /**
     * Pushes the fields onto the twelve keys: labels and icons, text size, card colour and size,
     * grid constraints and margins, touch listeners, colours and the swap key's visibility. It
     * runs once per constructor and again after init, and each run overwrites the same properties,
     * except that a hidden swap key is never shown again.
     */
    private fun initViews(){
        // set texts
        binding?.firstButton?.keyButton?.text = resources.getString(R.string.one)
        binding?.secondButton?.keyButton?.text = resources.getString(R.string.two)
        binding?.thirdButton?.keyButton?.text = resources.getString(R.string.three)
        binding?.fourthButton?.keyButton?.text = resources.getString(R.string.four)
        binding?.fifthButton?.keyButton?.text = resources.getString(R.string.five)
        binding?.sixthButton?.keyButton?.text = resources.getString(R.string.six)
        binding?.seventhButton?.keyButton?.text = resources.getString(R.string.seven)
        binding?.eighthButton?.keyButton?.text = resources.getString(R.string.eight)
        binding?.ninthButton?.keyButton?.text = resources.getString(R.string.nine)
        // The zero label goes on the eleventh key, the middle of the bottom row; onTouch maps that
        // same key back to the zero string.
        binding?.eleventhButton?.keyButton?.text = resources.getString(R.string.zero)

        // drawables
        binding?.tenthButton?.keyImageView?.setImageResource(R.drawable.ic_keyboard_swap)
        // The tenth and twelfth keys show only images, so they get no label or text size here and
        // are tinted with a colour filter further down.
        binding?.twelfthButton?.keyImageView?.setImageResource(R.drawable.ic_keyboard_backspace)

        // 0 is the unset marker for keyTextSize, so an attribute explicitly set to 0 also lands
        // here and gets button_size. Both branches pass COMPLEX_UNIT_PX because getDimension and
        // keyTextSize are already in pixels.
        if (keyTextSize == 0f){
            binding?.firstButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.button_size))
            binding?.secondButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.button_size))
            binding?.thirdButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.button_size))
            binding?.fourthButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.button_size))
            binding?.fifthButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.button_size))
            binding?.sixthButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.button_size))
            binding?.seventhButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.button_size))
            binding?.eighthButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.button_size))
            binding?.ninthButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.button_size))
            binding?.eleventhButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.button_size))
        } else {
            binding?.firstButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
            binding?.secondButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
            binding?.thirdButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
            binding?.fourthButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
            binding?.fifthButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
            binding?.sixthButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
            binding?.seventhButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
            binding?.eighthButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
            binding?.ninthButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
            binding?.eleventhButton?.keyButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize)
        }
        // backgrounds
        (binding?.firstButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.secondButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.thirdButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.fourthButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.fifthButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.sixthButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.seventhButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.eighthButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.ninthButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.tenthButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.eleventhButton?.root as CardView).setCardBackgroundColor(keyColor)
        (binding?.twelfthButton?.root as CardView).setCardBackgroundColor(keyColor)

        // layout params
        (binding?.firstButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.secondButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.thirdButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.fourthButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.fifthButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.sixthButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.seventhButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.eighthButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.ninthButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.tenthButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.eleventhButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )
        (binding?.twelfthButton?.root as CardView).layoutParams = ConstraintLayout.LayoutParams(
            keyWidth,
            keyHeight
        )

        // The keys have already been coloured and sized as CardViews above, so the key layout must
        // keep CardView roots; this block places them in four rows of three.
        binding?.let { binding ->
            ConstraintSet().apply {
                // Cloning copies the constraints the layout already holds, so only the connections
                // and margins set in this block change when applyTo runs at its end.
                this.clone(binding.constraintLayout)
                // binding first button
                this.connect(
                    binding.firstButton.root.id,
                    ConstraintSet.TOP,
                    binding.constraintLayout.id,
                    ConstraintSet.TOP
                )
                // Ending on the parent's END side puts the first key at the end edge of the top
                // row, with the second and third keys toward the start.
                this.connect(
                    binding.firstButton.root.id,
                    ConstraintSet.END,
                    binding.constraintLayout.id,
                    ConstraintSet.END
                )

                // First START to second END, together with second END to first START below, links
                // the pair both ways, which ConstraintLayout treats as a horizontal chain sharing
                // the row's width.
                this.connect(
                    binding.firstButton.root.id,
                    ConstraintSet.START,
                    binding.secondButton.root.id,
                    ConstraintSet.END
                )
                // This bottom-to-top link with the fourth key, which links back with its TOP,
                // chains the keys vertically so the four rows share the height.
                this.connect(
                    binding.firstButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.fourthButton.root.id,
                    ConstraintSet.TOP
                )

                // binding second button
                this.connect(
                    binding.secondButton.root.id,
                    ConstraintSet.TOP,
                    binding.constraintLayout.id,
                    ConstraintSet.TOP
                )
                this.connect(
                    binding.secondButton.root.id,
                    ConstraintSet.END,
                    binding.firstButton.root.id,
                    ConstraintSet.START
                )

                this.connect(
                    binding.secondButton.root.id,
                    ConstraintSet.START,
                    binding.thirdButton.root.id,
                    ConstraintSet.END
                )
                this.connect(
                    binding.secondButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.fifthButton.root.id,
                    ConstraintSet.TOP
                )

                // binding third button
                this.connect(
                    binding.thirdButton.root.id,
                    ConstraintSet.TOP,
                    binding.constraintLayout.id,
                    ConstraintSet.TOP
                )
                this.connect(
                    binding.thirdButton.root.id,
                    ConstraintSet.END,
                    binding.secondButton.root.id,
                    ConstraintSet.START
                )

                // Third key's START to the parent closes the top row's chain: parent START, third,
                // second, first, parent END.
                this.connect(
                    binding.thirdButton.root.id,
                    ConstraintSet.START,
                    binding.constraintLayout.id,
                    ConstraintSet.START
                )
                this.connect(
                    binding.thirdButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.sixthButton.root.id,
                    ConstraintSet.TOP
                )

                // binding fourth button
                this.connect(
                    binding.fourthButton.root.id,
                    ConstraintSet.TOP,
                    binding.firstButton.root.id,
                    ConstraintSet.BOTTOM
                )
                // Each lower row repeats the top row's pattern: the fourth, seventh and tenth keys
                // sit on the END edge, and the sixth, ninth and twelfth on the START edge.
                this.connect(
                    binding.fourthButton.root.id,
                    ConstraintSet.END,
                    binding.constraintLayout.id,
                    ConstraintSet.END
                )

                this.connect(
                    binding.fourthButton.root.id,
                    ConstraintSet.START,
                    binding.fifthButton.root.id,
                    ConstraintSet.END
                )
                this.connect(
                    binding.fourthButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.seventhButton.root.id,
                    ConstraintSet.TOP
                )

                // binding fifth button
                this.connect(
                    binding.fifthButton.root.id,
                    ConstraintSet.TOP,
                    binding.secondButton.root.id,
                    ConstraintSet.BOTTOM
                )
                this.connect(
                    binding.fifthButton.root.id,
                    ConstraintSet.END,
                    binding.fourthButton.root.id,
                    ConstraintSet.START
                )

                this.connect(
                    binding.fifthButton.root.id,
                    ConstraintSet.START,
                    binding.sixthButton.root.id,
                    ConstraintSet.END
                )
                this.connect(
                    binding.fifthButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.eighthButton.root.id,
                    ConstraintSet.TOP
                )

                // binding sixth button
                this.connect(
                    binding.sixthButton.root.id,
                    ConstraintSet.TOP,
                    binding.thirdButton.root.id,
                    ConstraintSet.BOTTOM
                )
                this.connect(
                    binding.sixthButton.root.id,
                    ConstraintSet.END,
                    binding.fifthButton.root.id,
                    ConstraintSet.START
                )

                this.connect(
                    binding.sixthButton.root.id,
                    ConstraintSet.START,
                    binding.constraintLayout.id,
                    ConstraintSet.START
                )
                this.connect(
                    binding.sixthButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.ninthButton.root.id,
                    ConstraintSet.TOP
                )

                // binding seventh button
                this.connect(
                    binding.seventhButton.root.id,
                    ConstraintSet.TOP,
                    binding.fourthButton.root.id,
                    ConstraintSet.BOTTOM
                )
                this.connect(
                    binding.seventhButton.root.id,
                    ConstraintSet.END,
                    binding.constraintLayout.id,
                    ConstraintSet.END
                )

                this.connect(
                    binding.seventhButton.root.id,
                    ConstraintSet.START,
                    binding.eighthButton.root.id,
                    ConstraintSet.END
                )
                // Linking to the tenth key keeps the bottom row in the vertical chain even when
                // that key is invisible, since INVISIBLE views still take part in layout.
                this.connect(
                    binding.seventhButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.tenthButton.root.id,
                    ConstraintSet.TOP
                )

                // binding eighth button
                this.connect(
                    binding.eighthButton.root.id,
                    ConstraintSet.TOP,
                    binding.fifthButton.root.id,
                    ConstraintSet.BOTTOM
                )
                this.connect(
                    binding.eighthButton.root.id,
                    ConstraintSet.END,
                    binding.seventhButton.root.id,
                    ConstraintSet.START
                )

                this.connect(
                    binding.eighthButton.root.id,
                    ConstraintSet.START,
                    binding.ninthButton.root.id,
                    ConstraintSet.END
                )
                this.connect(
                    binding.eighthButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.eleventhButton.root.id,
                    ConstraintSet.TOP
                )

                // binding ninth button
                this.connect(
                    binding.ninthButton.root.id,
                    ConstraintSet.TOP,
                    binding.sixthButton.root.id,
                    ConstraintSet.BOTTOM
                )
                this.connect(
                    binding.ninthButton.root.id,
                    ConstraintSet.END,
                    binding.eighthButton.root.id,
                    ConstraintSet.START
                )

                this.connect(
                    binding.ninthButton.root.id,
                    ConstraintSet.START,
                    binding.constraintLayout.id,
                    ConstraintSet.START
                )
                this.connect(
                    binding.ninthButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.twelfthButton.root.id,
                    ConstraintSet.TOP
                )

                // binding tenth button
                this.connect(
                    binding.tenthButton.root.id,
                    ConstraintSet.TOP,
                    binding.seventhButton.root.id,
                    ConstraintSet.BOTTOM
                )
                this.connect(
                    binding.tenthButton.root.id,
                    ConstraintSet.END,
                    binding.constraintLayout.id,
                    ConstraintSet.END
                )

                this.connect(
                    binding.tenthButton.root.id,
                    ConstraintSet.START,
                    binding.eleventhButton.root.id,
                    ConstraintSet.END
                )
                // The bottom row ends all three vertical chains on the parent's BOTTOM, so each
                // column runs from parent TOP to parent BOTTOM through four keys.
                this.connect(
                    binding.tenthButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.constraintLayout.id,
                    ConstraintSet.BOTTOM
                )

                // binding eleventhButton
                this.connect(
                    binding.eleventhButton.root.id,
                    ConstraintSet.TOP,
                    binding.eighthButton.root.id,
                    ConstraintSet.BOTTOM
                )
                // Zero sits between the tenth key at the END and the backspace key at the START.
                this.connect(
                    binding.eleventhButton.root.id,
                    ConstraintSet.END,
                    binding.tenthButton.root.id,
                    ConstraintSet.START
                )

                this.connect(
                    binding.eleventhButton.root.id,
                    ConstraintSet.START,
                    binding.twelfthButton.root.id,
                    ConstraintSet.END
                )
                this.connect(
                    binding.eleventhButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.constraintLayout.id,
                    ConstraintSet.BOTTOM
                )

                // binding twelfthButton
                this.connect(
                    binding.twelfthButton.root.id,
                    ConstraintSet.TOP,
                    binding.ninthButton.root.id,
                    ConstraintSet.BOTTOM
                )
                this.connect(
                    binding.twelfthButton.root.id,
                    ConstraintSet.END,
                    binding.eleventhButton.root.id,
                    ConstraintSet.START
                )

                this.connect(
                    binding.twelfthButton.root.id,
                    ConstraintSet.START,
                    binding.constraintLayout.id,
                    ConstraintSet.START
                )
                this.connect(
                    binding.twelfthButton.root.id,
                    ConstraintSet.BOTTOM,
                    binding.constraintLayout.id,
                    ConstraintSet.BOTTOM
                )

                // Margins are set on all four sides of every key and every side is connected, so
                // all of them take effect: with the default 4 px, neighbouring keys are 8 px apart
                // (4 + 4) and outer keys sit 4 px from the parent edge.
                this.setMargin(binding.firstButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.secondButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.thirdButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.fourthButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.fifthButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.sixthButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.seventhButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.eighthButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.ninthButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.tenthButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.eleventhButton.root.id, ConstraintSet.TOP, keyMargin)
                this.setMargin(binding.twelfthButton.root.id, ConstraintSet.TOP, keyMargin)

                this.setMargin(binding.firstButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.secondButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.thirdButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.fourthButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.fifthButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.sixthButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.seventhButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.eighthButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.ninthButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.tenthButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.eleventhButton.root.id, ConstraintSet.BOTTOM, keyMargin)
                this.setMargin(binding.twelfthButton.root.id, ConstraintSet.BOTTOM, keyMargin)

                // START and END margins follow layout direction, so in a right-to-left layout they
                // mirror along with the START and END connections.
                this.setMargin(binding.firstButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.secondButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.thirdButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.fourthButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.fifthButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.sixthButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.seventhButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.eighthButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.ninthButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.tenthButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.eleventhButton.root.id, ConstraintSet.START, keyMargin)
                this.setMargin(binding.twelfthButton.root.id, ConstraintSet.START, keyMargin)

                this.setMargin(binding.firstButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.secondButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.thirdButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.fourthButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.fifthButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.sixthButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.seventhButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.eighthButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.ninthButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.tenthButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.eleventhButton.root.id, ConstraintSet.END, keyMargin)
                this.setMargin(binding.twelfthButton.root.id, ConstraintSet.END, keyMargin)
            }.applyTo(this@AndroidCustomKeyboard.binding?.constraintLayout)
        }
        // set on touch listener
        binding?.firstButton?.root?.setOnTouchListener(this)
        // Every key root, the icon keys included, routes its touches to onTouch; when initViews
        // runs a second time the same listener is simply set again.
        binding?.secondButton?.root?.setOnTouchListener(this)
        binding?.thirdButton?.root?.setOnTouchListener(this)
        binding?.fourthButton?.root?.setOnTouchListener(this)
        binding?.fifthButton?.root?.setOnTouchListener(this)
        binding?.sixthButton?.root?.setOnTouchListener(this)
        binding?.seventhButton?.root?.setOnTouchListener(this)
        binding?.eighthButton?.root?.setOnTouchListener(this)
        binding?.ninthButton?.root?.setOnTouchListener(this)
        binding?.tenthButton?.root?.setOnTouchListener(this)
        binding?.eleventhButton?.root?.setOnTouchListener(this)
        binding?.twelfthButton?.root?.setOnTouchListener(this)

        // setColors
        binding?.firstButton?.keyButton?.setTextColor(keyTextColor ?: Color.BLACK)
        binding?.secondButton?.keyButton?.setTextColor(keyTextColor ?: Color.BLACK)
        binding?.thirdButton?.keyButton?.setTextColor(keyTextColor ?: Color.BLACK)
        binding?.fourthButton?.keyButton?.setTextColor(keyTextColor ?: Color.BLACK)
        binding?.fifthButton?.keyButton?.setTextColor(keyTextColor ?: Color.BLACK)
        binding?.sixthButton?.keyButton?.setTextColor(keyTextColor ?: Color.BLACK)
        binding?.seventhButton?.keyButton?.setTextColor(keyTextColor ?: Color.BLACK)
        binding?.eighthButton?.keyButton?.setTextColor(keyTextColor ?: Color.BLACK)
        binding?.ninthButton?.keyButton?.setTextColor(keyTextColor ?: Color.BLACK)
        // The icon keys have no text, so the same colour is applied as a colour filter on their
        // images.
        binding?.tenthButton?.keyImageView?.setColorFilter(keyTextColor ?: Color.BLACK)
        binding?.eleventhButton?.keyButton?.setTextColor(keyTextColor ?: Color.BLACK)
        binding?.twelfthButton?.keyImageView?.setColorFilter(keyTextColor ?: Color.BLACK)

        // INVISIBLE rather than GONE keeps the tenth key's space, so the zero key's END link to it
        // and the column above it still resolve.
        if (hideDirectionChange){
            binding?.tenthButton?.root?.visibility = View.INVISIBLE
        }
    }

    /**
     * Clears the text and always notifies, even when it was already empty; onTouch does its own
     * emptiness check before calling.
     */
    fun deleteAllText(){
        string = ""
        keyboardListener?.textChanged(string)
    }

    /**
     * Appends the argument when there is no limit (maxLength of -1) or the current length is below
     * maxLength, then notifies; otherwise drops it with no callback. The check happens before
     * appending and adds the whole argument: with maxLength 4 and "123" held, writing "45" gives
     * "12345". A maxLength of 0 or any negative value other than -1 accepts nothing.
     */
    public fun writeText(string : String){
        if (maxLength == -1){
            // The parameter shadows the field, so this.string is the stored text and string is the
            // piece being added.
            this.string += string
            keyboardListener?.textChanged(this.string)
        } else {
            if (this.string.length < maxLength){
                this.string += string
                keyboardListener?.textChanged(this.string)
            }
        }
    }

    /**
     * Removes the last character, so "123" becomes "12", and notifies; on empty text it does
     * nothing and sends no callback, which leaves the backspace release that follows a long-press
     * clear without effect.
     */
    private fun deleteText(){
        if (string.length > 0){
            string = string.substring(0, string.length - 1)
            keyboardListener?.textChanged(string)
        }
    }

    /**
     * Returns the current text; Kotlin strings are immutable, so callers cannot change the stored
     * value through it.
     */
    fun getString() : String{
        return string
    }
    /**
     * Replaces the text without notifying the listener and without checking maxLength; with
     * maxLength 4, setString("123456") makes later writeText calls do nothing until the text drops
     * below 4 characters.
     */
    fun setString(string: String){
        this.string = string
    }

    /**
     * Consumes every event by returning true, so a key keeps receiving MOVE and UP after its DOWN.
     * Only DOWN, MOVE and UP are matched; any other action, such as cancel, does nothing.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        Log.d(TAG, "onTouch ${event?.action}")
        when {
            event?.action == MotionEvent.ACTION_DOWN -> {
                // DOWN on any key, the icon keys included, plays the press animation and restarts
                // the hold timer.
                showButtonAnimation(v)
                startTime = System.currentTimeMillis()
            }
            event?.action == MotionEvent.ACTION_MOVE -> {
                // long press on the backspace key clears everything
                if (v?.id == binding?.twelfthButton?.root?.id){
                    // Threshold of 800 ms: the clear happens on the first MOVE event arriving more
                    // than 800 ms after DOWN, so a hold that produces no MOVE and then lifts
                    // counts as a single backspace.
                    if (System.currentTimeMillis() - startTime > 800){
                        // This check stops later MOVE events of the same hold from sending
                        // repeated empty-text callbacks.
                        if (string.isNotEmpty()){
                            deleteAllText()
                        }
                    }
                }
            }
            // UP acts on the key that received DOWN, wherever the finger is lifted; each digit
            // written is the same string resource used as that key's label.
            event?.action == MotionEvent.ACTION_UP -> {
                when (v?.id){
                    binding?.firstButton?.root?.id -> {
                        writeText(resources.getString(R.string.one))
                    }
                    binding?.secondButton?.root?.id -> {
                        writeText(resources.getString(R.string.two))
                    }
                    binding?.thirdButton?.root?.id -> {
                        writeText(resources.getString(R.string.three))
                    }
                    binding?.fourthButton?.root?.id -> {
                        writeText(resources.getString(R.string.four))
                    }
                    binding?.fifthButton?.root?.id -> {
                        writeText(resources.getString(R.string.five))
                    }
                    binding?.sixthButton?.root?.id -> {
                        writeText(resources.getString(R.string.six))
                    }
                    binding?.seventhButton?.root?.id -> {
                        writeText(resources.getString(R.string.seven))
                    }
                    binding?.eighthButton?.root?.id -> {
                        writeText(resources.getString(R.string.eight))
                    }
                    binding?.ninthButton?.root?.id -> {
                        writeText(resources.getString(R.string.nine))
                    }
                    binding?.eleventhButton?.root?.id -> {
                        writeText(resources.getString(R.string.zero))
                    }
                    binding?.twelfthButton?.root?.id -> {
                        // delete
                        deleteText()
                    }
                    // The swap key never changes the text; it only forwards to changeDirection.
                    binding?.tenthButton?.root?.id -> {
                        changeDirection()
                    }
                }
            }
        }
        return true
    }

    /*
    * Plays the fade-in animation on the pressed key
    * */
    private fun showButtonAnimation(v: View?) {
        // Loads the fade_in animation afresh on every press and starts it on the touched key; a
        // null view skips it.
        v?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
    }

    /**
     * Only logs the view; initViews registers touch listeners rather than click listeners, so the
     * keys' setup never routes here.
     */
    override fun onClick(v: View?) {
        Log.d(TAG, "onClick $v")
    }

    /**
     * Stores the listener that receives text and direction events, replacing any earlier one;
     * edits made before the first call are kept in the text but were never reported.
     */
    fun initCustomKeyboard(keyboardListener: KeyboardListener){
        this.keyboardListener = keyboardListener
    }

    companion object{
        /**
         * Log tag for the touch and click debug output.
         */
        val TAG = "CustomKeyboard"
    }
}
