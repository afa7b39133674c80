/*
 * Shows quizzes in a RecyclerView, with each row giving the quiz name and its question count.
 * Tapping the row or its start button passes that quiz to the click callback given to the
 * constructor. swapData adds items to the held list and then redraws every row.
 */
package com.tallenex.digitoon.presentation.productdetail.quiz

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.quiz.Quiz
import com.tallenex.digitoon.databinding.ItemProductQuizBinding

class ProductQuizzesAdapter(val onQuizClickedListener: (Quiz) -> Unit) :
    RecyclerView.Adapter<ProductQuizzesAdapter.ProductQuizzesViewHolder>() {
    private val quizzesList = ArrayList<Quiz>()

    /**
     * Earlier items are never removed, so passing the same list twice shows each quiz twice.
     */
    fun swapData(products: List<Quiz>) {
        quizzesList.addAll(products)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProductQuizzesViewHolder {
        val binding = DataBindingUtil.inflate<ItemProductQuizBinding>(LayoutInflater.from(viewGroup.context), R.layout.item_product_quiz, viewGroup, false)
        return ProductQuizzesViewHolder(binding)
    }

    override fun onBindViewHolder(productQuizzesViewHolder: ProductQuizzesViewHolder, position: Int) {
        productQuizzesViewHolder.onBind(position)
    }

    override fun getItemCount(): Int {
        return quizzesList.size
    }

    inner class ProductQuizzesViewHolder constructor(private val binding: ItemProductQuizBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            // A null name is shown as empty text.
            binding.txtQuizName.text = quizzesList[position].name ?: ""

            // A count of 5 is shown as (5).
            binding.txtQuestionsCount.text = "("+ quizzesList[position].questionsCount+")"
            binding.root.setOnClickListener {
                // The position is captured when the row is bound, so the click reports the quiz
                // that was at that position at bind time.
                onQuizClickedListener(quizzesList[position])
            }
            binding.btnStart.setOnClickListener {
                onQuizClickedListener(quizzesList[position])
            }
        }
    }
}
