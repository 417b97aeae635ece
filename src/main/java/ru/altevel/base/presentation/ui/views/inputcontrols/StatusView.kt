/*
 * Shows a status line as text plus either an icon or a progress bar, inflated from
 * view_status_layout and reached through view binding. Construction reads the optional
 * svTextStatus, svAnimProgressFile, svImageStatus and svStyleTextStatus attributes into fields,
 * and initWithView applies them once; nothing reads those fields again. After that,
 * setupLoadingStatus and setupIdleStatus switch mode by toggling the visibility of the image and
 * the progress bar and replacing the text.
 */
package ru.altevel.base.presentation.ui.views.inputcontrols

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import ru.altevel.base.R
import ru.altevel.base.databinding.ViewStatusLayoutBinding
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible

/**
 * Двух-режимный элемент:
 *  1) (Дефолтный) Просто иконка и текст
 *  2) Просто прогрессбар и текст
 */

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr){

    private var textStatus: String? = null
    private var animProgressFile: String? = null
    /**
     * A value of -1 means no resource was given in XML, and initWithView then skips applying it.
     */
    private var textStyleStatus: Int = -1
    private var imageSrc: Int = -1

    private val binding: ViewStatusLayoutBinding

    init {
        // Inflating with this as root attaches the layout's children first, so the bind call below
        // can find them.
        View.inflate(context, R.layout.view_status_layout, this)
        binding = ViewStatusLayoutBinding.bind(this)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.StatusView, 0 ,0)

            textStatus = typedArray.getString(R.styleable.StatusView_svTextStatus)
            animProgressFile = typedArray.getString(R.styleable.StatusView_svAnimProgressFile)

            imageSrc = typedArray.getResourceId(R.styleable.StatusView_svImageStatus,-1)
            textStyleStatus = typedArray.getResourceId(R.styleable.StatusView_svStyleTextStatus, -1)

            // The TypedArray has to be recycled after the last read, so it goes back to the pool.
            typedArray.recycle()
        }
        initWithView()
    }


    // Для отображения статуса с загрузочным прогрессбаром
    fun setupLoadingStatus(resIdStatus: Int) {
        with(binding){
            statusImageView.viewGone()
            statusProgressBar.viewVisible()
            statusTextView.text = context.getText(resIdStatus)
        }
    }

    // Для отображения "холостойного" статуса с иконкой и текстом
    fun setupIdleStatus(resIdStatus: Int, resIdIcon: Int) {
        with(binding){
            statusImageView.setImageResource(resIdIcon)
            statusImageView.viewVisible()
            statusProgressBar.viewGone()
            statusTextView.text = context.getText(resIdStatus)
        }
    }

    private fun initWithView() {
        with(binding){
            if(imageSrc != -1) statusImageView.setImageResource(imageSrc)
            if(textStyleStatus != -1) statusTextView.setTextAppearance(context, textStyleStatus)
            // This also runs when attrs is null, so the text is then null and the view starts
            // empty.
            statusTextView.text = textStatus
            animProgressFile?.let {
                statusProgressBar.setAnimation(it)
            }
        }
    }
}
