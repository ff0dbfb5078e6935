/*
 * Renders a bar chart from entries whose data field carries the label text. Entries are
 * repositioned along x and wrapped in a styled data set, then handed to the chart.
 * configureBarChart then sets up axes and interaction, and invalidate redraws. Night mode turns
 * value and axis text white.
 */
package com.zendafen.education.student.score.management.scoredent.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate

fun setupBarChart(
    context: Context,
    barChart: BarChart,
    barEntryList: List<BarEntry>,
    isNightMode: Boolean
) {
    // This mutates the caller's entries. Index 0 moves to x 0.5 and index 1 to 1.5, so each bar is
    // centered in its unit slot, matching the centered axis labels.
    barEntryList.forEachIndexed { index, barEntry ->
        barEntry.x = index + 0.5F
    }
    // Every entry's data must be a String; anything else, null included, fails the cast.
    val labels = barEntryList.map { it.data as String }
    val barDataSet = BarDataSet(barEntryList, "Grade")
    barDataSet.colors = ColorTemplate.MATERIAL_COLORS.toList()
    barDataSet.valueTextSize = 12F
    if (isNightMode) {
        barDataSet.valueTextColor = ContextCompat.getColor(context, android.R.color.white)
    }

    val barData = BarData(barDataSet)
    // Each bar fills 0.8 of its unit slot, leaving a 0.2 gap.
    barData.barWidth = 0.8F

    barChart.data = barData
    barChart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
    // chart setup
    configureBarChart(barChart, context, isNightMode)
    barChart.invalidate()
}

private fun configureBarChart(
    barChart: BarChart,
    context: Context,
    isNightMode: Boolean
) {
    barChart.isScaleXEnabled = true
    barChart.isScaleYEnabled = false
    barChart.description.isEnabled = false
    barChart.legend.isEnabled = false


    barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
    barChart.xAxis.granularity = 1F
    barChart.xAxis.setDrawGridLines(false)
    barChart.xAxis.setCenterAxisLabels(true)

    barChart.axisLeft.setDrawGridLines(false)
    // Pins the value axis at zero so bars grow from a zero baseline.
    barChart.axisLeft.axisMinimum = 0F

    barChart.axisRight.isEnabled = false
    if (isNightMode) {
        barChart.xAxis.textColor = ContextCompat.getColor(context, android.R.color.white)
        barChart.xAxis.textSize = 14f
        barChart.axisLeft.textColor = ContextCompat.getColor(context, android.R.color.white)
        barChart.axisLeft.textSize = 14f
    }
}
