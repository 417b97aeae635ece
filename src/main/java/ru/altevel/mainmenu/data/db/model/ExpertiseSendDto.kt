/*
 * Carries a list of expertise network DTOs as one CCSSendDto payload.
 */
package ru.altevel.mainmenu.data.db.model

import ru.altevel.base.data.network.model.CCSSendDto
import ru.altevel.mainmenu.data.network.model.ExpertiseCCSDto

data class ExpertiseSendDto(
        val expertises: List<ExpertiseCCSDto>
) : CCSSendDto()
