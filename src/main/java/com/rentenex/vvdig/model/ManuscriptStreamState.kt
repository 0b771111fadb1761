/*
 * Closed set of manuscript streaming states, so a when over them needs no else branch.
 */
package com.rentenex.vvdig.model

sealed class ManuscriptStreamState {
	object Loading : ManuscriptStreamState()
	/**
	 * chunk defaults to null, so progress can be reported without data.
	 */
	data class Progress(val progress: Int, val chunk: ManuscriptChunk? = null) : ManuscriptStreamState()
	data class Data(val chunk: ManuscriptChunk) : ManuscriptStreamState()
	data class Complete(val fullManuscript: ManuscriptBean?) : ManuscriptStreamState()
	data class Error(val message: String) : ManuscriptStreamState()
	object Cancelled : ManuscriptStreamState()
}
