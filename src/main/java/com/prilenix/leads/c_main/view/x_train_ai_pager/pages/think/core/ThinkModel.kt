/*
 * Keeps three ordered lists of VelcroToken tags (interests, popular figures and favourite books)
 * that the think page edits, and converts each list into plain strings for the profile. The
 * presenter adds entries and the view reads the lists back, while error calls are forwarded to the
 * owning fragment. mListener is not set here; ThinkPresenter.init sets it before the view is
 * built.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.model.home.VelcroToken
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAiDelegate
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.think.ThinkFragment

/**
 * The fragment must be non-null at construction, because its activity is read and cast to
 * RxAppCompatActivity? for BaseModel; a different activity type throws ClassCastException.
 */
class ThinkModel(private val mContext: ThinkFragment?, private val mApi : Api?, rxSharedPreferences: RxSharedPreferences?) : BaseModel(mContext!!.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Assigned in ThinkPresenter.init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener : TrainAiDelegate

    /**
     * Each list keeps insertion order and accepts duplicates, because the add methods do no check,
     * so adding the same text twice stores two tokens.
     */
    private val velcroTokensInterest = ArrayList<VelcroToken>()
    private val velcroTokensFiguresFigures = ArrayList<VelcroToken>()
    private val velcroTokensFiguresBooks = ArrayList<VelcroToken>()


    override fun showErrorDialog(throwable: Throwable) {
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes show up in the model.
     */
    fun getVelcroArrayInterest() :  ArrayList<VelcroToken> {
        return velcroTokensInterest;
    }

    fun addVelcroInterest(velcroToken: String) {
        velcroTokensInterest.add(VelcroToken(velcroToken))
    }

    /**
     * ArrayList.remove drops the first element that is equal under VelcroToken's equals, and does
     * nothing if none matches.
     */
    fun removeVelcroInterest(velcroToDelete: VelcroToken) {
        velcroTokensInterest.remove(velcroToDelete)
    }

    /**
     * Builds a new list of the token strings in the same order; for example, tokens a and b give
     * [a, b], and an empty list gives an empty result.
     */
    fun getInterestArray() : ArrayList<String> {
        var finalArray = ArrayList<String>()
        for (token in velcroTokensInterest) {
            finalArray.add(token.getVelcroToken())
        }
        return finalArray
    }


    fun getVelcroArrayFiguresFigures() :  ArrayList<VelcroToken> {
        return velcroTokensFiguresFigures;
    }

    /**
     * Follows the same rules as the interest list: order is kept and there is no deduplication.
     */
    fun addVelcroFiguresFigures(velcroToken: String) {
        velcroTokensFiguresFigures.add(VelcroToken(velcroToken))
    }

    fun removeVelcroFiguresFigures(velcroToDelete: VelcroToken) {
        velcroTokensFiguresFigures.remove(velcroToDelete)
    }

    fun getFiguresFiguresArray() : ArrayList<String> {
        var finalArray = ArrayList<String>()
        for (token in velcroTokensFiguresFigures) {
            finalArray.add(token.getVelcroToken())
        }
        return finalArray
    }

    fun getVelcroArrayFiguresBooks() :  ArrayList<VelcroToken> {
        return velcroTokensFiguresBooks;
    }

    fun addVelcroFiguresBooks(velcroToken: String) {
        velcroTokensFiguresBooks.add(VelcroToken(velcroToken))
    }

    fun removeVelcroFiguresBooks(velcroToDelete: VelcroToken) {
        velcroTokensFiguresBooks.remove(velcroToDelete)
    }

    /**
     * Copied the same way as getInterestArray, so the returned list does not change with later
     * edits to the tokens list.
     */
    fun getFiguresBooksArray() : ArrayList<String> {
        var finalArray = ArrayList<String>()
        for (token in velcroTokensFiguresBooks) {
            finalArray.add(token.getVelcroToken())
        }
        return finalArray
    }
}
