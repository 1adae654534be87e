/*
 * Keeps the state of the team list screen and connects the presenter to the network and the
 * fragment. The three Api calls send the saved token plus the account and organization ids from
 * BaseModel. The presenter stores their results here through createSortedOrg, createSortedOrgs and
 * createSharedContent, then reads them back for display. Navigation and error reporting are
 * delegated to TeamContentFragment, while flags set from the fragment arguments decide whether the
 * owner team or the joined teams are loaded and whether shared content opens automatically.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamContent;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.TeamSection;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.TeamContentFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

public class TeamContentModel extends BaseModel
{

    private TeamContentFragment mContext;
    private final RxSchedulers mRxSchedulers;
    private final Api mApi;

    private ArrayList<Team> mTeams;
    private ArrayList<SharedContentModel> mSharedContent;
    private Team mOrganization;

    private boolean mIsOwnerTeams;
    private boolean isFromChat;
    private boolean isNeedToOpenSharedContent;

    public TeamContentModel(TeamContentFragment context, RxSchedulers rxSchedulers, Api api, RxSharedPreferences preferences)
    {
        // The cast throws if the host activity is not an RxAppCompatActivity.
        super((RxAppCompatActivity) context.getActivity(), preferences);
        mRxSchedulers = rxSchedulers;
        mContext = context;
        mApi = api;
    }

    @Override
    public void showErrorDialog(Throwable e)
    {
        mContext.showErrorDialog(e);
    }

    @Override
    public void showErrorDialog(Throwable e, int action)
    {
        mContext.showErrorDialog(e, action);
    }

    @Override
    public void showErrorMessage(String message)
    {
        mContext.showErrorMessage(message);
    }

    private Observable<Boolean> isRequestAvailable()
    {
        return SingletonContext.isNetworkAvailableObservable();
    }

    public Context getContext()
    {
        return mContext.getContext();
    }

    // <editor-fold defaultstate="collapsed" desc=" Templates ">

    public void createSortedOrg(Team team)
    {
        // Reuses the existing list, so a caller still holding the list from getTeamOwnerOrJoined
        // sees the new contents; after this call the list holds exactly one team.
        if (mTeams != null)
        {
            mTeams.clear();
        }
        else
        {
            mTeams = new ArrayList<>();
        }
        mTeams.add(team);
    }

    public void createSortedOrgs(List<Team> teams)
    {
        if (mTeams != null)
        {
            mTeams.clear();
        }
        else
        {
            // The list keeps the order of the given teams.
            mTeams = new ArrayList<>(teams.size());
        }
        mTeams.addAll(teams);
    }

    public Observable<Response<ArrayList<SharedContentModel>>> getSharedContent()
    {
        String token = getTokenAccountSavedPreference();
        return mApi.getSharedContent(token, getAccountId(), getOrganizationId());
    }

    public Observable<Response<Team>> getOwnerTeam()
    {
        String token = getTokenAccountSavedPreference();
        return mApi.getOwnTeam(token, getAccountId(), getOrganizationId());
    }

    public Observable<Response<ArrayList<Team>>> getJoinedTeams()
    {
        String token = getTokenAccountSavedPreference();
        return mApi.getJoinedTeams(token, getAccountId(), getOrganizationId());
    }

    public ArrayList<Team> getTeamOwnerOrJoined()
    {
        // Returns the stored list itself, not a copy. When nothing has been loaded yet, it returns
        // a new empty list that is not kept.
        if (mTeams == null)
        {
            return new ArrayList<>();
        }
        return mTeams;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Shared Code ">

    public void showChatHistory(String link)
    {
        // Without an attached activity nothing happens. Otherwise the link is put into an OK
        // result under CONTENT_SHARE_LINK, the same key TeamContentFragment.onActivityResult looks
        // for, and the screen is left through onBackPressedActivity.
        if (mContext.getActivity() != null)
        {
            Intent intent = new Intent();
            intent.putExtra("CONTENT_SHARE_LINK", link);
            mContext.getActivity().setResult(Activity.RESULT_OK, intent);
            onBackPressedActivity();
        }
    }

    public void startJoinTeamFragment()
    {
        mContext.startJoinTeamFragment();
    }

    public void updateTeamChooserCreate()
    {
        mContext.getActivity();
    }

    public void showWebView(String link)
    {
        mContext.showWebView(link);
    }

    // </editor-fold>

    public void setIsOwnerTeams(boolean isOwnerTeams)
    {
        mIsOwnerTeams = isOwnerTeams;
    }

    public Boolean getIsOwnerTeams()
    {
        return mIsOwnerTeams;
    }

    public void createSharedContent(ArrayList<SharedContentModel> sharedContent)
    {
        mSharedContent = sharedContent;
    }

    /**
     * Builds a one-item list from the current account's avatar and the shared-with-me label; the
     * presenter shows it only when the shared content list is non-empty.
     */
    public ArrayList<SharedContentModel> getSharedContentHEADER()
    {
        String avatar = getAccountAvatar();
        SharedContentModel contentModel = new SharedContentModel(avatar, SingletonContext.getString(R.string.shared_with_me));
        ArrayList<SharedContentModel> models = new ArrayList<>();
        models.add(contentModel);
        return models;
    }

    public ArrayList<SharedContentModel> getSharedContentList()
    {
        if (mSharedContent == null) return new ArrayList<>();
        return mSharedContent;
    }

    /**
     * Each section's contents are reset and refilled with the contents whose section id matches,
     * so the input sections are changed in place and also returned in a new list. For sections A
     * and B and contents tagged A, B, A, section A ends with two items and B with one; contents
     * whose id matches no section are dropped.
     */
    public ArrayList<TeamSection> createSectionWithContent(ArrayList<TeamSection> sections, ArrayList<TeamContent> contents)
    {
        ArrayList<TeamSection> result = new ArrayList<>();
        for (TeamSection section : sections)
        {
            String sectionId = section.getTeamSectionId();
            section.initContentsArray();
            for (TeamContent content : contents)
                if (content.getTeamSectionId().equals(sectionId)) section.addContentItem(content);
            result.add(section);
        }
        return result;
    }

    public void showTeamPreview(Team item)
    {
        // The from-chat flag set during init goes with every preview opened from this screen.
        mContext.showTeamContent(item, isFromChat());
    }

    public void setOrganization(Team team)
    {
        this.mOrganization = team;
    }

    public Team getOrganization()
    {
        return mOrganization;
    }

    public void setIsFromChat(boolean isFromChat)
    {
        this.isFromChat = isFromChat;
    }

    public boolean isFromChat()
    {
        return isFromChat;
    }

    public void setNeedToOpenSharedContent(boolean needToOpenSharedContent)
    {
        isNeedToOpenSharedContent = needToOpenSharedContent;
    }

    public boolean isNeedToOpenSharedContent()
    {
        return isNeedToOpenSharedContent;
    }
}
