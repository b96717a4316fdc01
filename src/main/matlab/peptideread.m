function proteins = peptideread(varargin)
%PEPTIDEREAD Read the entries of a FASTA file.
%   PROTEINS = PEPTIDEREAD(FOLDER, FILE) gives the header and sequence of each entry. FOLDER
%   may be left out.
file = fullfile(varargin{:});
entries = regexp(fileread(file), '^>([^\r\n]*)([^>]*)', 'tokens', 'lineanchors');
if isempty(entries), error('peptideread:format', '%s is no FASTA file', file); end
entries = vertcat(entries{:});
proteins = struct('header', entries(:, 1), 'sequence', upper(regexprep(entries(:, 2), '\s', '')));
