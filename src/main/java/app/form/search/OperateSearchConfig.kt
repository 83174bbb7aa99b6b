package app.form.search

class OperateSearchConfig(
    private val viewModel: FormSearchViewModel,
    private val fields: List<String>
) {

    /**
     * appId and formCode are read at call time and must already be set on the view model.
     */
    suspend operator fun invoke() = viewModel.repository.operateFilterConfig(
        viewModel.appId,
        viewModel.formCode,
        fields
    )

}
