/*
 * Static helpers that trim a fragment's manager or its activity's back stack, mostly sparing
 * entries named or tagged dashboard. Most pops are asynchronous, so each loop reads the entry
 * count once before popping.
 */
package com.obveria.trainingsdk.legacy.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.Objects;

public class FragmentUtils {

    /**
     * Removes each tagged fragment whose tag is not dashboard, ignoring case, with one commit per
     * fragment. Untagged fragments stay. Any exception, such as a detached fragment without a
     * manager, is printed and swallowed.
     */
    public static void cleanFragments(Fragment fragment, boolean backStack){
        try {
            List<Fragment> fragmentList = fragment.getFragmentManager().getFragments();
            for (Fragment item: fragmentList) {
                if (item.getTag() != null) {
                    String tag = item.getTag();
                    if (!tag.equalsIgnoreCase("dashboard")) {
                        fragment.getFragmentManager().beginTransaction().remove(item).commit();
                    }
                }
            }
            if (backStack) {
                fragment.getFragmentManager().popBackStack();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Swaps the container's content synchronously through the manager of the fragment being
     * replaced.
     */
    public static void changeFragment(int contentResource, Fragment remove, Fragment replace, String tag) {
        remove.getFragmentManager().beginTransaction().replace(contentResource,replace,tag).commitNow();
    }


    /**
     * Issues standbyFragment pops, capped at the entry count. With 5 entries and standbyFragment
     * 2, only indexes 3 and 4 pass the check.
     */
    public static void cleanFragment(Fragment fragment, int standbyFragment) {
        int backStackCount = fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            // Pop the topmost standbyFragment entries.
            for (int i = 0; i < backStackCount; i++) {
                int backStackId = backStackCount;
                if (i >= backStackId - standbyFragment) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    /**
     * Issues one pop for each entry whose name is not dashboard, always popping from the top
     * rather than at that index. With names A, dashboard, B it pops twice.
     */
    public static void cleanAllFragment(Fragment fragment) {
        int backStackCount = fragment.requireActivity().getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            for (int i = 0; i < backStackCount; i++) {
                if (!Objects.equals(fragment.getActivity().getSupportFragmentManager().getBackStackEntryAt(i).getName(), "dashboard")) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    /**
     * Pops the top entry once when the stack is not empty.
     */
    public static void cleanLastFragment(Fragment fragment) {
        int backStackCount = fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            for (int i = 0; i < backStackCount; i++) {
                if (i == backStackCount - 1) {
                    fragment.getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    /**
     * Pops inclusively back to the first entry and runs pending transactions, so the stack is
     * empty when this returns.
     */
    public static void clearBackStack(FragmentActivity activity){
        if(activity.getSupportFragmentManager().getBackStackEntryCount() > 0){
            FragmentManager.BackStackEntry first = activity.getSupportFragmentManager().getBackStackEntryAt(0);
            activity.getSupportFragmentManager().popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

}
