/*
 * Supplies a Koin definition function that returns a freshly constructed
 * ExamGroupScoreDistributionFragment on each call, built with no arguments and using neither the
 * given scope nor the definition parameters.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamGroupScoreDistributionFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExamGroupScoreDistributionFragmentDefinition :
    (Scope, DefinitionParameters) -> ExamGroupScoreDistributionFragment {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ExamGroupScoreDistributionFragment =
      ExamGroupScoreDistributionFragment()
}
