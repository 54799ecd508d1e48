package app.repository

/** The filter previews as the item preview screen reads them (through FilterRepositoryImpl.getPreviews). */
interface FilterRepository
