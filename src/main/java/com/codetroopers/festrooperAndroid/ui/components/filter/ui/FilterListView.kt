/*
 * A ListView with a transparent selector that sizes itself to hold every row unless its height is
 * fixed exactly. It measures each row from the adapter and adds the dividers between rows. Under
 * AT_MOST the total is capped at the parent's limit, so the whole list can show at once inside a
 * wrapping parent.
 */
package com.codetroopers.festrooperAndroid.ui.components.filter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

class FilterListView : ListView {

    constructor(context: Context?) : super(context) {
        setSelector(android.R.color.transparent)
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setSelector(android.R.color.transparent)

    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        setSelector(android.R.color.transparent)

    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int, defStyleRes: Int) :
            super(context, attributeSet, defStyle, defStyleRes) {
        setSelector(android.R.color.transparent)
    }

    /**
     * Each call inflates a fresh view per item, because convertView is passed as null, so the cost
     * grows with the item count.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // With EXACTLY, the height that super already measured is kept as is.
        val newHeight = if (heightMode != MeasureSpec.EXACTLY) {
            var listHeight = 0

            val listAdapter = adapter
            if (listAdapter != null && !listAdapter.isEmpty) {
                (0 until listAdapter.count).forEach { index ->
                    val listItem: View? = listAdapter.getView(index, null, this)

                    if (listItem is ViewGroup) {
                        listItem.layoutParams = layoutParams()
                    }

                    listItem?.measure(widthMeasureSpec, heightMeasureSpec)
                    listHeight += listItem!!.measuredHeight
                }

                // Adds one divider between each pair of rows. For example, 4 rows of 40px with 2px
                // dividers give 166px.
                listHeight += dividerHeight * (listAdapter.count - 1)
            }
            // Under AT_MOST the total is clamped to the offered size, so 166px against a 120px
            // limit yields 120px; UNSPECIFIED keeps the full total.
            if (heightMode == MeasureSpec.AT_MOST && listHeight > heightSize) {
                if (listHeight > heightSize) {
                    heightSize
                } else
                    listHeight
            } else {
                listHeight
            }
        } else {
            measuredHeight
        }
        setMeasuredDimension(measuredWidth, newHeight)
    }

    @Suppress("SpellCheckingInspection")
    private fun layoutParams(): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
}
