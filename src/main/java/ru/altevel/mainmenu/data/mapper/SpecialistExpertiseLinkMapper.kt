/*
 * Converts a link between a specialist and an expertise in both directions, handing each side to
 * ExpertiseMapper or SpecialistMapper while id and isDeleted stay on the link itself.
 */
package ru.altevel.mainmenu.data.mapper

import javax.inject.Inject

import ru.altevel.base.data.mapper.IDataMapper
import ru.altevel.base.di.PerApp
import ru.altevel.mainmenu.data.db.model.SpecialistExpertiseLink
import ru.altevel.mainmenu.data.network.model.SpecialistExpertiseLinkCCSDto

@PerApp
class SpecialistExpertiseLinkMapper @Inject constructor(
    private val expertiseMapper: ExpertiseMapper,
    private val specialistMapper: SpecialistMapper
): IDataMapper<SpecialistExpertiseLink, SpecialistExpertiseLinkCCSDto> {

    /**
     * Either side may be null in the DTO; a null side stays null in the entity instead of being
     * mapped, and toNetwork treats a null side on the entity the same way.
     */
    override fun toDataBase(model: SpecialistExpertiseLinkCCSDto): SpecialistExpertiseLink = SpecialistExpertiseLink(
        expertise =  model.expertise?.let {
            expertiseMapper.toDataBase(it)
        },
        specialist =  model.specialist?.let {
            specialistMapper.toDataBase(it)
        }
    ).apply {
        id = model.id
        isDeleted = model.isDeleted
    }

    override fun toNetwork(model: SpecialistExpertiseLink): SpecialistExpertiseLinkCCSDto = SpecialistExpertiseLinkCCSDto(
        id = model.id,
        isDeleted = model.isDeleted,
        expertise = model.expertise?.let {
            expertiseMapper.toNetwork(it)
        },
        specialist = model.specialist?.let {
            specialistMapper.toNetwork(it)
        }
    )
}
