/*
 * Subclassing TypeToken keeps HttpResult<DAQAssociationResult> readable at runtime for
 * checkDAQAssociation's response.
 */
package app.scan.daq.actions

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.DAQAssociationResult
import com.norvivex.slm.bean.vo.HttpResult

class DAQAssociationTypeToken : TypeToken<HttpResult<DAQAssociationResult>>()
