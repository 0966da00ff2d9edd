/*
 * Tracks how often each menu item is opened in a private SharedPreferences file and builds a
 * shortcut list from those counts. The constructor seeds zero counts for known items,
 * incrementItemCount adds one per visit, and getTopItems sorts every stored entry by count. Two
 * fixed quick-access items always lead the result, which is deduplicated and cut to six.
 */
package com.torrovio.segurado.utils.general;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NavigationHistory {
    private SharedPreferences preferences;

    private static final String PREFERENCES_NAME = "NAVIGATION_PREFERENCES";

    /**
     * Keys seeded with a count of 0 on construction when absent.
     */
    private List<String> menuItems = Arrays.asList("Minha Apólice", "Carteirinha", "HDI Bate-Pronto", "Oficinas",
            "Financeiro", "Inspeção Residencial", "Assistência 24h", "Telefones Úteis",
            "Sinistro", "Manual do Segurado");

    private List<String> quickAccessItems = Arrays.asList("Minha Apólice", "Carteirinha");

    /**
     * Never stored by seeding or incrementing, so they never reach the top list.
     */
    private List<String> excludedItems = Arrays.asList("Início", "Notificações", "HDI Drive",
            "Configurações", "Termos de Aceite", "Sair");

    public NavigationHistory(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

        initPreferences();
    }

    private int compareByCount(Map.Entry<String, Integer> x, Map.Entry<String, Integer> y) {
        // Negating the comparison sorts higher counts first.
        return -x.getValue().compareTo(y.getValue());
    }

    private void initItemCount(String key) {
        if (!excludedItems.contains(key)) {
            preferences.edit().putInt(key, 0).apply();
        }
    }

    private List<String> getMenuItems() {
        return menuItems;
    }

    private void initPreferences() {
        for (String key : getMenuItems()) {
            // Only missing keys are seeded, so existing counts survive each new instance.
            if (!preferences.contains(key)) {
                initItemCount(key);
            }
        }

        // With the glass-assistance feature off, its stored count is dropped so it cannot appear
        // among the top items.
        if (!AppConfig.glassAssistance)
            preferences.edit().remove("Assistência a Vidros").apply();
    }

    private List<String> removeDuplicatesLimited(List<String> menuItems) {
        List<String> uniqueMenuItems = new ArrayList<>();
        for (String item : menuItems) {
            if (!containsItem(uniqueMenuItems, item)) {
                uniqueMenuItems.add(item);
            }
        }
        // Keeps first occurrences, so the fixed items stay in front, then cuts to six. E.g. fixed
        // [Minha Apólice, Carteirinha] plus top [Oficinas, Minha Apólice, Financeiro] gives [Minha
        // Apólice, Carteirinha, Oficinas, Financeiro].
        return uniqueMenuItems.subList(0, Math.min(uniqueMenuItems.size(), 6));
    }

    private boolean containsItem(List<String> menuItem, String newItem) {
        boolean exists = false;

        for (String item : menuItem) {
            exists = item.equals(newItem);
            if (exists) {
                break;
            }
        }

        return exists;
    }

    /**
     * Clears the history preference.
     */
    public void clearHistory() {
        // Also removes the seeded zero counts; they come back only when a new instance is
        // constructed.
        preferences.edit().clear().apply();
    }

    public List<String> getTopItems() {
        Map<String, ?> keys = preferences.getAll();
        List<Map.Entry<String, ?>> list = new ArrayList<Map.Entry<String, ?>>(keys.entrySet());

        // Relies on every stored value being an int. The sort is stable, but getAll has no defined
        // order, so ties come out in no fixed order.
        Collections.sort(list, (x, y) -> compareByCount((Map.Entry<String, Integer>) x, (Map.Entry<String, Integer>) y));

        List<String> menuItems = new ArrayList<>(quickAccessItems);
        if (AppConfig.compactMenu) {
            // Compact mode takes five candidates and the full menu six; after the fixed pair and
            // deduplication, the result is still at most six.
            for (Map.Entry<String, ?> entry : list.subList(0, Math.min(list.size(), 5))) {
                menuItems.add(entry.getKey());
            }
        } else {
            for (Map.Entry<String, ?> entry : list.subList(0, Math.min(list.size(), 6))) {
                menuItems.add(entry.getKey());
            }
        }

        return removeDuplicatesLimited(menuItems);
    }

    public void incrementItemCount(String key) {
        if (!excludedItems.contains(key)) {
            // Any key not excluded is counted, including one never seeded, which starts from 0.
            int count = preferences.getInt(key, 0);
            preferences.edit().putInt(key, count + 1).apply();
        }
    }
}
