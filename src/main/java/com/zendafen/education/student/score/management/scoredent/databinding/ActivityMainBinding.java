/*
 * Binds the main screen's layout to typed fields: a RecyclerView of classes, a floating action
 * button, a navigation drawer slider, a search bar and a toolbar, all under a DrawerLayout root.
 * The inflate overloads build the view tree and pass the root to bind. bind looks up the children
 * in order, throws an exception naming the first absent one, and otherwise returns a binding whose
 * every field is set. The root is exposed twice, as drawerLayout and through getRoot.
 */
package com.zendafen.education.student.score.management.scoredent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendafen.education.student.score.management.scoredent.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

public final class ActivityMainBinding implements ViewBinding {
    public final RecyclerView classRecyclerView;
    /**
     * Refers to the same object as rootView, because bind fills it by casting the root rather than
     * by a child lookup.
     */
    public final DrawerLayout drawerLayout;
    public final FloatingActionButton fab;
    public final MaterialDrawerSliderView navDrawer;
    public final MaterialSearchBar searchBar;
    public final Toolbar toolbar;
    /**
     * Root of the tree, also reachable as drawerLayout; both point to the view passed to bind.
     */
    private final DrawerLayout rootView;

    private ActivityMainBinding(DrawerLayout rootView, RecyclerView classRecyclerView, DrawerLayout drawerLayout,
                                FloatingActionButton fab, MaterialDrawerSliderView navDrawer,
                                MaterialSearchBar searchBar, Toolbar toolbar) {
        this.rootView = rootView;
        this.classRecyclerView = classRecyclerView;
        this.drawerLayout = drawerLayout;
        this.fab = fab;
        this.navDrawer = navDrawer;
        this.searchBar = searchBar;
        this.toolbar = toolbar;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters because attachToRoot is false; attaching is
        // done below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is reassigned before each lookup so that, on failure, it names the first view not
        // found.
        int id = R.id.classRecyclerView;
        RecyclerView classRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (classRecyclerView != null) {
            // The root is cast here, before the remaining lookups, so a root that is not a
            // DrawerLayout throws ClassCastException as soon as classRecyclerView is found,
            // without reaching fab or the rest.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fab != null) {
                id = R.id.navDrawer;
                MaterialDrawerSliderView navDrawer = (MaterialDrawerSliderView) ViewBindings.findChildViewById(rootView, id);
                if (navDrawer != null) {
                    id = R.id.searchBar;
                    MaterialSearchBar searchBar = (MaterialSearchBar) ViewBindings.findChildViewById(rootView, id);
                    if (searchBar != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // Reached only after classRecyclerView, fab, navDrawer, searchBar and
                            // toolbar were all found; the root is passed twice, once as rootView
                            // and once as drawerLayout.
                            return new ActivityMainBinding((DrawerLayout) rootView, classRecyclerView, drawerLayout,
                                    fab, navDrawer, searchBar, toolbar);
                        }
                    }
                }
            }
        }

        // For example, if classRecyclerView and fab are found but navDrawer is not, id equals
        // R.id.navDrawer and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public DrawerLayout getRoot() {
        return this.rootView;
    }
}
