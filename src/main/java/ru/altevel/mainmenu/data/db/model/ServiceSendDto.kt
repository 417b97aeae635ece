/*
 * Carries a list of ServiceCCSDto items as a single CCSSendDto payload.
 */
package ru.altevel.mainmenu.data.db.model

import ru.altevel.base.data.network.model.CCSSendDto
import ru.altevel.mainmenu.data.network.model.ServiceCCSDto

data class ServiceSendDto(
        val services: List<ServiceCCSDto>
) : CCSSendDto()
