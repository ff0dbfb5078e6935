/*
 * Supplies a Koin definition function that returns a new StudentAverageScoreFragment on each call,
 * built with no arguments and ignoring the scope and definition parameters.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentAverageScoreFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentAverageScoreFragmentDefinition : (Scope, DefinitionParameters) -> StudentAverageScoreFragment {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentAverageScoreFragment =
      StudentAverageScoreFragment()
}
