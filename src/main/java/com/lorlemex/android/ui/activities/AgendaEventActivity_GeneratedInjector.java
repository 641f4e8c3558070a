package com.lorlemex.android.ui.activities;

/**
 * ActivityC implements this. AgendaEventActivity has no injected fields: the component only gives it
 * Hilt's view model factory.
 */
public interface AgendaEventActivity_GeneratedInjector {
  void injectAgendaEventActivity(AgendaEventActivity agendaEventActivity);
}
