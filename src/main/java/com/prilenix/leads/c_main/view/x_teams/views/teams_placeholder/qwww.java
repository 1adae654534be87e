/*
 * Declares an empty class with no fields or methods in the teams placeholder package.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder;

public class qwww {
}
