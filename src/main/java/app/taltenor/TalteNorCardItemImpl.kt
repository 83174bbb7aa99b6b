package app.taltenor

import app.taltenor.coroutine.SelectTalteNorState

/**
 * Adds nothing; all behaviour comes from SelectTalteNorState.
 */
class TalteNorCardItemImpl : SelectTalteNorState()
