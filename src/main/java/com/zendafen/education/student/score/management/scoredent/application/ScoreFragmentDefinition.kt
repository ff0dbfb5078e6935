/*
 * Supplies a Koin definition function that builds a new ScoreFragment with its no-argument
 * constructor, ignoring both the scope and the parameters passed in.
 */
package com.zendafen.education.student.score.management.scoredent.application

import com.zendafen.education.student.score.management.scoredent.fragment.studentclass.ScoreFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ScoreFragmentDefinition : (Scope, DefinitionParameters) -> ScoreFragment {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ScoreFragment = ScoreFragment()
}
