/*
 * Empty model that satisfies the analysis contract; the screen loads no data through it.
 */
package com.obnevio.module.myteam.analysis;

public class MyTeamAnalysisModel implements MyTeamAnalysisContract.Model {

}
