/*
 * Supplies a Koin definition function that returns a freshly constructed
 * StudentScoreDistributionFragment on each call, built with no arguments and using neither the
 * scope nor the definition parameters.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.analyze.StudentScoreDistributionFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StudentScoreDistributionFragmentDefinition :
    (Scope, DefinitionParameters) -> StudentScoreDistributionFragment {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): StudentScoreDistributionFragment =
      StudentScoreDistributionFragment()
}
