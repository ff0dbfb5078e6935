/*
 * Supplies a Koin definition function that returns a new ExamStatisticFragment on each call, built
 * with no arguments and ignoring the scope and definition parameters.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.analyze.ExamStatisticFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExamStatisticFragmentDefinition : (Scope, DefinitionParameters) -> ExamStatisticFragment {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ExamStatisticFragment =
      ExamStatisticFragment()
}
