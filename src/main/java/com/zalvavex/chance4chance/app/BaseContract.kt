/*
 * Contracts for views that toggle progress, and for presenters that bind to a view and a Retrofit
 * instance.
 */
package com.zalvavex.chance4chance.app

import retrofit2.Retrofit

interface BaseContract {
    interface View {
        fun showProgress()
        fun hideProgress()
    }

    /**
     * Contravariant T lets a presenter for a broader view type stand in where a narrower one is
     * expected.
     */
    interface Presenter<in T> {
        fun attachView(view: T)
        fun detachView()
        fun attachApiInterface(retrofit: Retrofit)
    }
}
