package com.obveria.nutrition.presentation.presenter

/** What every presenter's view does: show and hide the progress while a call runs. */
interface View {
    fun showProgressView()
    fun hideProgressView()
}
